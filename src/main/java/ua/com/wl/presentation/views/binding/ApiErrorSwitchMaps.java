/*
 * Holds a lookup table from each ApiErrorType constant to a small case number, so code can branch
 * on error types through it.
 */
package ua.com.wl.presentation.views.binding;

import ua.com.wl.dlp.domain.exceptions.api.ApiErrorType;

// Maps ApiErrorType ordinals to switch case numbers
public final class ApiErrorSwitchMaps {
    public static final int[] $SwitchMap$ua$com$wl$dlp$domain$exceptions$api$ApiErrorType;

    static {
        // The array is sized to all constants, so any type other than the three listed keeps the
        // default value 0.
        int[] map = new int[ApiErrorType.values().length];
        map[ApiErrorType.NETWORK_CONNECTION.ordinal()] = 1;
        map[ApiErrorType.SERVER_UNREACHABLE.ordinal()] = 2;
        map[ApiErrorType.INTERNAL_SERVER_ERROR.ordinal()] = 3;
        $SwitchMap$ua$com$wl$dlp$domain$exceptions$api$ApiErrorType = map;
    }
}
