/*
 * Binds a sign-up screen's views to a SignUpFragmentVM. Nine observed slots, the LiveData fields
 * and the view model itself, each set a dirty bit through onFieldChange, and executeBindings turns
 * those bits into view updates. setVariable with id 8 installs the view model; until then each
 * value binds as null or false. invalidateAll sets bit 0x200 so the first pass refreshes
 * everything. Alongside the plain text and visibility updates, executeBindings decides whether the
 * continue button is enabled through a chain of checks. Each check's outcome is recorded as a pair
 * of derived dirty bits above 0x200, and a later field is read only when the earlier checks
 * passed.
 */
package binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import adapters.ViewAdapters;
import app.helpers.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;
import ua.com.wl.utils.InputValidator;

public class SignUpFragmentBinding extends FragmentSignUpBinding {

    /**
     * Maps the IDs of views that have no binding tag to slots 9 to 14 of the fifteen-slot array;
     * slots 0 to 8 come from the layout's tagged views.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ua.com.wl.dongustavo.R.id.close_sign_up_btn, 9);
        viewsWithIds.put(ua.com.wl.dongustavo.R.id.title, 10);
        viewsWithIds.put(ua.com.wl.dongustavo.R.id.linearLayoutCompat, 11);
        viewsWithIds.put(ua.com.wl.dongustavo.R.id.cities_spinner_layout, 12);
        viewsWithIds.put(ua.com.wl.dongustavo.R.id.cities_spinner, 13);
        viewsWithIds.put(ua.com.wl.dongustavo.R.id.layout_terms_check_box, 14);
    }

    public long dirtyFlags;
    /**
     * The terms link sits in slot 6 and is bound only on a full invalidation, since its text
     * depends on no variable.
     */
    public final MaterialTextView termsLink;

    public SignUpFragmentBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewsWithIds));
    }

    private SignUpFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 9 is the number of observed slots, 0 to 8, which matches the cases in onFieldChange
        // and the updateLiveDataRegistration indices used in executeBindings.
        super(bindingComponent, root, 9
                , (AutoCompleteTextView) bindings[13]
                , (TextInputLayout) bindings[12]
                , (AppCompatImageView) bindings[9]
                , (MaterialButton) bindings[7]
                , (AppCompatEditText) bindings[4]
                , (LinearLayoutCompat) bindings[14]
                , (LinearLayoutCompat) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (AppCompatEditText) bindings[3]
                , (MaterialTextView) bindings[1]
                , (MaterialTextView) bindings[8]
                , (PasswordField) bindings[2]
                , (MaterialCheckBox) bindings[5]
                , (MaterialTextView) bindings[10]
        );
        // Every bit stays set until invalidateAll, called at the end of the constructor, replaces
        // them with 0x200.
        this.dirtyFlags = -1L;
        this.continueButton.setTag(null);
        this.emailEditText.setTag(null);
        this.mainLayout.setTag(null);
        this.termsLink = (MaterialTextView) bindings[6];
        this.termsLink.setTag(null);
        this.nameEditText.setTag(null);
        this.sendCodeInfoView.setTag(null);
        this.resendCodeTextView.setTag(null);
        this.smsCodeField.setTag(null);
        this.checkBox.setTag(null);
        root.setTag(ua.com.wl.dongustavo.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 is part of every mask in executeBindings, so the first pass after this
            // writes every view, including the terms link that nothing else refreshes.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each onChange helper accepts only fieldId 0, a change to the whole observed object, and
     * records it in its own bit: phone 0x1, password 0x2, email 0x4, terms 0x8, resend enabled
     * 0x10, resend text 0x20, name 0x40, view model 0x80, city 0x100. Returning true tells the
     * base class a rebind is needed.
     */
    private boolean onChangePhoneNumber(int fieldId, LiveData data) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(int fieldId, LiveData data) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmail(int fieldId, LiveData data) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsAccepted(int fieldId, LiveData data) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResendEnabled(int fieldId, LiveData data) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResendText(int fieldId, LiveData data) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(int fieldId, LiveData data) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 appears in every mask except the terms link's 0x200, so a view model change
     * refreshes every other view.
     */
    private boolean onChangeViewModel(int fieldId, SignUpFragmentVM viewModel) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCityId(int fieldId, LiveData data) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field IDs are the slots given to updateRegistration and
        // updateLiveDataRegistration; an unknown slot falls through and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneNumber(fieldId, (LiveData) object);
            case 1 :
                return onChangePassword(fieldId, (LiveData) object);
            case 2 :
                return onChangeEmail(fieldId, (LiveData) object);
            case 3 :
                return onChangeTermsAccepted(fieldId, (LiveData) object);
            case 4 :
                return onChangeResendEnabled(fieldId, (LiveData) object);
            case 5 :
                return onChangeResendText(fieldId, (LiveData) object);
            case 6 :
                return onChangeName(fieldId, (LiveData) object);
            case 7 :
                return onChangeViewModel(fieldId, (SignUpFragmentVM) object);
            case 8 :
                return onChangeCityId(fieldId, (LiveData) object);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the bits under the lock, so a change arriving while this pass runs
        // sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        SignUpFragmentVM viewModel = this.viewModel;

        Boolean termsAccepted;
        Configurator configurator;
        boolean passwordValid;
        LiveData emailData;
        InputValidator validator;
        String password;
        int emailVisibility;
        String sendCodeTip;
        LiveData nameData;
        String resendText;
        boolean resendEnabled;
        String name;
        boolean emailEnabled;
        LiveData termsData;
        boolean termsChecked;
        String email;
        // 0x3ff covers all ten base bits; derived bits above them are added to the local copy
        // only, to carry each check's outcome to later steps.
        if ((dirtyFlags & 0x3ffL) != 0x0L) {
            // The configurator is read only on a view model change or a full refresh. With email
            // disabled the email field gets 8 (GONE), otherwise 0 (VISIBLE).
            if ((dirtyFlags & 0x280L) != 0x0L) {
                if (viewModel != null) {
                    configurator = viewModel.configurator;
                } else {
                    configurator = null;
                }
                if (configurator != null) {
                    emailEnabled = configurator.isEmailEnabled();
                } else {
                    emailEnabled = false;
                }
                if (emailEnabled) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
                if (!emailEnabled) {
                    emailVisibility = 8;
                } else {
                    emailVisibility = 0;
                }
            } else {
                configurator = null;
                emailEnabled = false;
                emailVisibility = 0;
            }
            if ((dirtyFlags & 0x281L) != 0x0L) {
                LiveData phoneData;
                if (viewModel != null) {
                    phoneData = viewModel.phoneNumber;
                } else {
                    phoneData = null;
                }
                // Re-registering here moves observation to the current view model's LiveData, or
                // to none when the view model is null, so edits to an old one are ignored.
                updateLiveDataRegistration(0, phoneData);
                String phoneNumber = phoneData != null ? (String) phoneData.getValue() : null;
                // The tip is the sign-in SMS string resource formatted with the current phone
                // number; it is rebuilt on the phone, view model or full-refresh bits.
                sendCodeTip = this.sendCodeInfoView.getResources().getString(ua.com.wl.dongustavo.R.string.sign_in_tip_send_sms_code, phoneNumber);
            } else {
                sendCodeTip = null;
            }
            // Mask 0x3ce covers every input to the continue button's state, so the password check
            // and the validator are refreshed whenever any of them changes, not only the password.
            if ((dirtyFlags & 0x3ceL) != 0x0L) {
                LiveData passwordData;
                if (viewModel != null) {
                    passwordData = viewModel.password;
                    validator = viewModel.validator;
                } else {
                    passwordData = null;
                    validator = null;
                }
                updateLiveDataRegistration(1, passwordData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                } else {
                    password = null;
                }
                if (validator != null) {
                    // The password value, also shown in the SMS code field, must pass
                    // isSixDigitCode; with no validator it counts as invalid.
                    passwordValid = validator.isSixDigitCode(password);
                } else {
                    passwordValid = false;
                }
                if (passwordValid) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            } else {
                password = null;
                validator = null;
                passwordValid = false;
            }
            if ((dirtyFlags & 0x284L) != 0x0L) {
                if (viewModel != null) {
                    emailData = viewModel.email;
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(2, emailData);
                email = emailData != null ? (String) emailData.getValue() : null;
            } else {
                email = null;
                emailData = null;
            }
            if ((dirtyFlags & 0x288L) != 0x0L) {
                if (viewModel != null) {
                    termsData = viewModel.termsAccepted;
                } else {
                    termsData = null;
                }
                updateLiveDataRegistration(3, termsData);
                if (termsData != null) {
                    termsAccepted = (Boolean) termsData.getValue();
                } else {
                    termsAccepted = null;
                }
                // safeUnbox maps a null Boolean to false, so an unset terms value leaves the
                // checkbox unchecked.
                termsChecked = ViewDataBinding.safeUnbox(termsAccepted);
            } else {
                termsAccepted = null;
                termsData = null;
                termsChecked = false;
            }
            if ((dirtyFlags & 0x2b0L) != 0x0L) {
                LiveData resendEnabledData;
                LiveData resendTextData;
                if (viewModel != null) {
                    resendEnabledData = viewModel.canRequestSms;
                    resendTextData = viewModel.errorMessage;
                } else {
                    resendEnabledData = null;
                    resendTextData = null;
                }
                // Both resend values share one block because the resend text helper below takes
                // both.
                updateLiveDataRegistration(4, resendEnabledData);
                updateLiveDataRegistration(5, resendTextData);
                Boolean resendEnabledValue = resendEnabledData != null ? (Boolean) resendEnabledData.getValue() : null;
                resendText = resendTextData != null ? (String) resendTextData.getValue() : null;
                resendEnabled = ViewDataBinding.safeUnbox(resendEnabledValue);
            } else {
                resendText = null;
                resendEnabled = false;
            }
            if ((dirtyFlags & 0x2c0L) != 0x0L) {
                if (viewModel != null) {
                    nameData = viewModel.name;
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(6, nameData);
                name = nameData != null ? (String) nameData.getValue() : null;
            } else {
                name = null;
                nameData = null;
            }
        } else {
            name = null;
            resendText = null;
            nameData = null;
            sendCodeTip = null;
            termsData = null;
            email = null;
            password = null;
            validator = null;
            emailData = null;
            termsAccepted = null;
            configurator = null;
            resendEnabled = false;
            emailEnabled = false;
            emailVisibility = 0;
            termsChecked = false;
            passwordValid = false;
        }

        // Sign-up is enabled only when every required field is filled in and valid and the terms are accepted.
        boolean passwordAndNameValid;
        // This block runs only when the password is valid. The name is fetched again here because
        // its own block above runs only on the name, view model or full-refresh bits. For example,
        // when just the password changed, name is still null at this point.
        if ((dirtyFlags & 0x20000L) != 0x0L) {
            if (viewModel != null) {
                nameData = viewModel.name;
            }
            updateLiveDataRegistration(6, nameData);
            if (nameData != null) {
                name = (String) nameData.getValue();
            }
            // A name of only spaces trims to empty and fails, e.g. "  " is rejected while " Ann "
            // passes.
            passwordAndNameValid = !TextUtils.isEmpty(name != null ? name.trim() : null);
        } else {
            passwordAndNameValid = false;
        }
        // Combines the password result with the name result and records it as 0x800 (both pass) or
        // 0x400. Outside the 0x3ce inputs the whole chain stays false.
        if ((dirtyFlags & 0x3ceL) != 0x0L) {
            if (!passwordValid) {
                passwordAndNameValid = false;
            }
            if (passwordAndNameValid) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        } else {
            passwordAndNameValid = false;
        }
        boolean cityValid;
        if ((dirtyFlags & 0x800L) != 0x0L) {
            LiveData cityData;
            if (viewModel != null) {
                cityData = viewModel.cityId;
            } else {
                cityData = null;
            }
            updateLiveDataRegistration(8, cityData);
            // Any non-null city ID counts as chosen, including 0.
            cityValid = (cityData != null ? (Integer) cityData.getValue() : null) != null;
        } else {
            cityValid = false;
        }
        if ((dirtyFlags & 0x3ceL) != 0x0L) {
            if (!passwordAndNameValid) {
                cityValid = false;
            }
            if (cityValid) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        } else {
            cityValid = false;
        }
        // Terms are read again for the same reason as the name. When there is no terms LiveData,
        // the value read in the terms block, if any, is used instead.
        if ((dirtyFlags & 0x2000L) != 0x0L) {
            if (viewModel != null) {
                termsData = viewModel.termsAccepted;
            }
            updateLiveDataRegistration(3, termsData);
            termsChecked = ViewDataBinding.safeUnbox(termsData != null ? (Boolean) termsData.getValue() : termsAccepted);
        }
        boolean fieldsAndTermsValid;
        if ((dirtyFlags & 0x3ceL) != 0x0L) {
            if (cityValid) {
                fieldsAndTermsValid = termsChecked;
            } else {
                fieldsAndTermsValid = false;
            }
            if (fieldsAndTermsValid) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        } else {
            fieldsAndTermsValid = false;
        }
        boolean emailMatches;
        // The email is checked only after every other field and the terms have passed, so its
        // regex runs at most once per pass and only when it can still matter.
        if ((dirtyFlags & 0x80000L) != 0x0L) {
            if (viewModel != null) {
                emailData = viewModel.email;
            }
            updateLiveDataRegistration(2, emailData);
            if (emailData != null) {
                email = (String) emailData.getValue();
            }
            if (validator != null) {
                emailMatches = validator.matchesPattern(email, validator.emailRegex);
            } else {
                emailMatches = false;
            }
            if (emailMatches) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
        } else {
            emailMatches = false;
        }
        boolean emailValid;
        if ((dirtyFlags & 0x2000000L) != 0x0L) {
            // A null or empty email fails even if the pattern check accepted it.
            emailValid = !TextUtils.isEmpty(email);
        } else {
            emailValid = false;
        }
        if ((dirtyFlags & 0x80000L) != 0x0L) {
            if (!emailMatches) {
                emailValid = false;
            }
            dirtyFlags |= emailValid ? 0x200000L : 0x100000L;
        } else {
            emailValid = false;
        }
        // Without a valid e-mail the button is only enabled when the e-mail field is not in use.
        boolean emailNotRequired;
        boolean signUpEnabled;
        // This block runs only when the email failed. The configurator is read again because the
        // block at the top loads it only on the view model or full-refresh bits.
        if ((dirtyFlags & 0x100000L) != 0x0L) {
            if (viewModel != null) {
                configurator = viewModel.configurator;
            }
            if (configurator != null) {
                emailEnabled = configurator.isEmailEnabled();
            }
            if ((dirtyFlags & 0x280L) != 0x0L) {
                dirtyFlags |= emailEnabled ? 0x800000L : 0x400000L;
            }
            // Starts as true so that, with a valid email, the button's state rests on the other
            // checks alone.
            signUpEnabled = true;
            emailNotRequired = !emailEnabled;
        } else {
            signUpEnabled = true;
            emailNotRequired = false;
        }
        // Worked case: a code that passes isSixDigitCode, name " Ann ", city 3 and accepted terms,
        // with email disabled and left empty, give emailValid false and emailNotRequired true, so
        // the button is enabled. With email enabled, the same input disables it.
        if ((dirtyFlags & 0x80000L) != 0x0L) {
            if (!emailValid) {
                signUpEnabled = emailNotRequired;
            }
        } else {
            signUpEnabled = false;
        }
        if ((dirtyFlags & 0x3ceL) != 0x0L) {
            if (!fieldsAndTermsValid) {
                signUpEnabled = false;
            }
            dirtyFlags |= signUpEnabled ? 0x8000L : 0x4000L;
        } else {
            signUpEnabled = false;
        }

        // The button state is written on any change to its inputs, even when the result is the
        // same as before.
        if ((dirtyFlags & 0x3ceL) != 0x0L) {
            this.continueButton.setEnabled(signUpEnabled);
        }
        if ((dirtyFlags & 0x280L) != 0x0L) {
            this.emailEditText.setVisibility(emailVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0x0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // rebinding the same value does not reset the field while the user types.
            TextViewBindingAdapter.setText(this.emailEditText, email);
        }
        if ((dirtyFlags & 0x200L) != 0x0L) {
            MaterialTextView materialTextView = this.termsLink;
            // The link text comes from a string resource and is passed to ViewAdapters.setLinkText
            // on a full refresh only.
            ViewAdapters.setLinkText(materialTextView, materialTextView.getResources().getString(ua.com.wl.dongustavo.R.string.const_terms_link));
        }
        if ((dirtyFlags & 0x2c0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameEditText, name);
        }
        if ((dirtyFlags & 0x281L) != 0x0L) {
            TextViewBindingAdapter.setText(this.sendCodeInfoView, sendCodeTip);
        }
        // setEnabled follows only the enabled flag (0x290), while the helper below runs when
        // either the flag or the error message changes (0x2b0).
        if ((dirtyFlags & 0x290L) != 0x0L) {
            this.resendCodeTextView.setEnabled(resendEnabled);
        }
        if ((dirtyFlags & 0x2b0L) != 0x0L) {
            AppUtils.setResendSmsText(this.resendCodeTextView, resendEnabled, resendText);
        }
        if ((dirtyFlags & 0x282L) != 0x0L) {
            TextViewBindingAdapter.setText(this.smsCodeField, password);
        }
        // setChecked is called only when the value differs, so a rebind with the same terms value
        // does not touch the checkbox.
        if ((dirtyFlags & 0x288L) != 0x0L && this.checkBox.isChecked() != termsChecked) {
            this.checkBox.setChecked(termsChecked);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 8 is the view model; any other id returns false so the caller knows it was
        // not accepted.
        if (8 == variableId) {
            // Registering the view model in slot 7 makes its own change notifications reach
            // onChangeViewModel; setting 0x80 then rebinds every view that depends on it.
            updateRegistration(7, (SignUpFragmentVM) variable);
            this.viewModel = (SignUpFragmentVM) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
