/*
 * Holds two case tables indexed by enum ordinal, one per transaction enum, each sized to its enum
 * when the class is initialised.
 */
package ua.com.wl.presentation.views.binding;

import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.AccountingTypeEnum;
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.types.OperationTypeEnum;

/** The case numbers of the transaction row's switches: operations 1-30 and accounting 1 (+), 2 (-), by ordinal. */
public final class TransactionSwitchMaps {
    public static final int[] $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$OperationTypeEnum = cases(OperationTypeEnum.values().length);
    public static final int[] $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$history$transactions$types$AccountingTypeEnum = cases(AccountingTypeEnum.values().length);

    /**
     * Maps ordinal i to case i + 1; e.g. a three-constant enum gives {1, 2, 3}, so ordinal 2
     * selects case 3.
     */
    private static int[] cases(int count) {
        int[] cases = new int[count];
        for (int i = 0; i < count; i++) cases[i] = i + 1;
        return cases;
    }
}
