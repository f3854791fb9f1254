/*
 * Binds a view model to a password field and a next button. The field shows the view model's
 * passwordCode LiveData, and the button is enabled only when the validator reports that text as a
 * six-digit code. setVariable and onFieldChange record what changed as bits in mDirtyFlags under a
 * lock and ask for a rebind. executeBindings takes and clears those bits, reads the view model and
 * writes both views. The constructor ends with invalidateAll, so the first pass fills the views.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;
import ua.com.wl.utils.InputValidator;

public class DeleteAccountSecondStepBinding extends DeleteAccountBindingBase {

    /**
     * Bit 0x1 marks a passwordCode change, 0x2 a new or changed view model and 0x4 a full
     * invalidation; the starting -1 is replaced by 4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public DeleteAccountSecondStepBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the password field and 2 the next button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DeleteAccountSecondStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the passwordCode LiveData and 1 for the view model.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[2]
                , (PasswordField) bindings[1]
                );
        this.nextButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.passwordField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // variable id of viewModel
            if (8 == variableId) {
                DeleteAccountSecondStepFragmentVM viewModel = (DeleteAccountSecondStepFragmentVM) variable;
                // Registering the view model as local field 1 sends its change notifications to
                // onFieldChange case 1, which sets bit 0x2.
                updateRegistration(1, viewModel);
                this.mviewModel = viewModel;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(8);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPasswordCode((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModel((DeleteAccountSecondStepFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPasswordCode(LiveData ViewModelPasswordCode, int fieldId) {
        // Only fieldId 0 sets a bit; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DeleteAccountSecondStepFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a change arriving mid-pass sets a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeleteAccountSecondStepFragmentVM viewModel = mviewModel;
        boolean viewModelValidatorIsSixDigitCodeViewModelPasswordCodeVie = false;
        String viewModelPasswordCodeD = null;

        if ((dirtyFlags & 0x7L) != 0) {
                LiveData viewModelPasswordCode;
                InputValidator viewModelValidator;
                if (viewModel != null) {
                    viewModelPasswordCode = viewModel.passwordCode;
                    viewModelValidator = viewModel.validator;
                }
                else {
                    viewModelPasswordCode = null;
                    viewModelValidator = null;
                }
                // Re-registering on each pass keeps local field 0 on the current view model's
                // passwordCode, so a new view model's LiveData is the one observed.
                updateLiveDataRegistration(0, viewModelPasswordCode);

                if (viewModelPasswordCode != null) {
                    viewModelPasswordCodeD = (String) viewModelPasswordCode.getValue();
                }

                if (viewModelValidator != null) {
                    // A null view model or validator leaves the result false, which disables the
                    // next button and gives the field null text.
                    viewModelValidatorIsSixDigitCodeViewModelPasswordCodeVie = viewModelValidator.isSixDigitCode(viewModelPasswordCodeD);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.nextButton.setEnabled(viewModelValidatorIsSixDigitCodeViewModelPasswordCodeVie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordCodeD);
        }
    }
}
