/*
 * Binds a view model to a phone text field and an authenticate button. The field shows the view
 * model's phoneNumber LiveData, and the button is enabled only when the view model's validator
 * says that text matches its phoneRegex. setVariable and onFieldChange record what changed as bits
 * in mDirtyFlags under a lock and call requestRebind. executeBindings takes and clears those bits,
 * reads the view model and writes both views. The constructor calls invalidateAll last, so the
 * first pass runs once the views are set up.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM;
import ua.com.wl.utils.InputValidator;

public class AuthenticationFragmentBinding extends AuthenticationBindingBase {

    /**
     * Gives slots 3 to 5 of the bindings array to three views found by id, which the constructor
     * then passes to the base class.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.title, 3);
        viewIndexes.put(R.id.materialTextView7, 4);
        viewIndexes.put(R.id.login_without_registration, 5);
    }

    /**
     * Bit 0x1 marks a phoneNumber change, 0x2 a new or changed view model and 0x4 a full
     * invalidation; starting at -1 sets every bit until invalidateAll replaces the value with 4.
     */
    public long mDirtyFlags = -1L;

    public AuthenticationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root layout, 1 the phone edit text, 2 the button and 3 to 5 the
        // views listed in viewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private AuthenticationFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 for the phoneNumber LiveData and 1 for
        // the view model.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[2]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[4]
                , (AppCompatEditText) bindings[1]
                , (MaterialTextView) bindings[3]
                );
        this.authenticateButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.phoneEditText.setTag(null);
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
                AuthenticationFragmentVM viewModel = (AuthenticationFragmentVM) variable;
                // Observing the view model as local field 1 routes its change notifications back
                // through onFieldChange case 1.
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
                return onChangeViewModelPhoneNumber((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModel((AuthenticationFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(LiveData ViewModelPhoneNumber, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and no bit is set.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(AuthenticationFragmentVM ViewModel, int fieldId) {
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
        // Reading and clearing the flags under the same lock means a change that lands during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthenticationFragmentVM viewModel = mviewModel;
        boolean viewModelValidatorMatchesPatternViewModelPhoneNumberVie = false;
        String viewModelPhoneNumberD = null;

        // Any of the three bits forces a full recompute; for example setVariable leaves 0x2, and
        // 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData viewModelPhoneNumber1;
                InputValidator viewModelValidator;
                if (viewModel != null) {
                    viewModelPhoneNumber1 = viewModel.phoneNumber;
                    viewModelValidator = viewModel.validator;
                }
                else {
                    viewModelPhoneNumber1 = null;
                    viewModelValidator = null;
                }
                // Registering on every pass keeps local field 0 tied to the current view model's
                // phoneNumber, so its later values reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelPhoneNumber1);

                if (viewModelPhoneNumber1 != null) {
                    viewModelPhoneNumberD = (String) viewModelPhoneNumber1.getValue();
                }

                if (viewModelValidator != null) {
                    // With no view model or no validator the result stays false, so the button is
                    // disabled and the field is given null text.
                    viewModelValidatorMatchesPatternViewModelPhoneNumberVie = viewModelValidator.matchesPattern(viewModelPhoneNumberD, viewModelValidator.phoneRegex);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.authenticateButton.setEnabled(viewModelValidatorMatchesPatternViewModelPhoneNumberVie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneNumberD);
        }
    }
}
