/*
 * Abstract base for the sign-up screen's binding. It only stores the views passed to its
 * constructor as public final fields, plus a view model reference that a subclass sets. The
 * subclass decides how the views are found and bound, because this class does no lookup,
 * registration or rebinding of its own.
 */
package binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragmentVM;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;

public abstract class FragmentSignUpBinding extends ViewDataBinding {
    public final AutoCompleteTextView cityInput;
    public final TextInputLayout cityInputLayout;
    public final AppCompatImageView backButton;
    public final MaterialButton continueButton;
    public final AppCompatEditText emailEditText;
    public final LinearLayoutCompat layoutTermsCheckBox;
    public final LinearLayoutCompat linearLayoutCompat;
    public final ConstraintLayout mainLayout;
    public final AppCompatEditText nameEditText;
    public final MaterialTextView sendCodeInfoView;
    public final MaterialTextView resendCodeTextView;
    public final PasswordField smsCodeField;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView title;
    /**
     * Protected and never set here, so only subclasses can fill it, and it stays null until they
     * do.
     */
    protected SignUpFragmentVM viewModel;

    /**
     * Each view argument is stored as given, so the caller must pass them in this exact order. The
     * two LinearLayoutCompat parameters share a type, as do several MaterialTextView ones, so a
     * swapped pair still compiles but lands in the wrong field. localFieldCount goes to
     * ViewDataBinding, which sizes its observed-field slots by it.
     */
    public FragmentSignUpBinding(Object bindingComponent, View root, int localFieldCount, AutoCompleteTextView cityInput, TextInputLayout cityInputLayout, AppCompatImageView backButton, MaterialButton continueButton, AppCompatEditText emailEditText, LinearLayoutCompat layoutTermsCheckBox, LinearLayoutCompat linearLayoutCompat, ConstraintLayout mainLayout, AppCompatEditText nameEditText, MaterialTextView sendCodeInfoView, MaterialTextView resendCodeTextView, PasswordField smsCodeField, MaterialCheckBox checkBox, MaterialTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.cityInput = cityInput;
        this.cityInputLayout = cityInputLayout;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.emailEditText = emailEditText;
        this.layoutTermsCheckBox = layoutTermsCheckBox;
        this.linearLayoutCompat = linearLayoutCompat;
        this.mainLayout = mainLayout;
        this.nameEditText = nameEditText;
        this.sendCodeInfoView = sendCodeInfoView;
        this.resendCodeTextView = resendCodeTextView;
        this.smsCodeField = smsCodeField;
        this.checkBox = checkBox;
        this.title = title;
    }
}
