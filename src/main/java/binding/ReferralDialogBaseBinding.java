/*
 * Base binding for the referral dialog: keeps the code input and the confirm and scan buttons,
 * with a public vm field for a subclass.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.presentation.screens.referral.ReferralDialogVM;

public abstract class ReferralDialogBaseBinding extends ViewDataBinding {
    public final AppCompatEditText referralCodeEditText;
    public final MaterialButton confirmButton;
    public final MaterialButton scanButton;
    /**
     * Starts null and has no setter in this class, which never reads or writes it.
     */
    public ReferralDialogVM vm;

    /**
     * confirmButton and scanButton share a type, so their argument order must match the field
     * meaning.
     */
    public ReferralDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText referralCodeEditText,
            MaterialButton confirmButton, MaterialButton scanButton) {
        super(bindingComponent, root, localFieldCount);
        this.referralCodeEditText = referralCodeEditText;
        this.confirmButton = confirmButton;
        this.scanButton = scanButton;
    }
}
