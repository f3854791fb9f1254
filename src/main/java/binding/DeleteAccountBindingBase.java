/*
 * Holds the next button and password field of the second account-deletion step, along with that
 * step's view model, which is assigned directly.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;

public abstract class DeleteAccountBindingBase extends ViewDataBinding {
    public final MaterialButton nextButton;
    public final PasswordField passwordField;
    /**
     * Null until assigned; nothing in this class reads it, so the code that uses the binding
     * decides how it is used.
     */
    public DeleteAccountSecondStepFragmentVM mviewModel;

    public DeleteAccountBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialButton nextButton, PasswordField passwordField) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.passwordField = passwordField;
    }
}
