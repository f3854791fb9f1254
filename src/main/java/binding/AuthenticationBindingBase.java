/*
 * Holds the authentication layout's views, namely the phone field, the authenticate button, the
 * skip text and the titles, together with the AuthenticationFragmentVM they bind to.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragmentVM;

public abstract class AuthenticationBindingBase extends ViewDataBinding {
    public final MaterialButton authenticateButton;
    public final MaterialTextView skipAuthenticationTextView;
    public final MaterialTextView materialTextView7;
    public final AppCompatEditText phoneEditText;
    public final MaterialTextView title;
    /**
     * The constructor leaves mviewModel null. Because it is protected, it can be assigned by
     * subclasses or by code in the same package.
     */
    protected AuthenticationFragmentVM mviewModel;

    /**
     * Each view argument is stored in the field of the same name. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public AuthenticationBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialButton authenticateButton, MaterialTextView skipAuthenticationTextView, MaterialTextView materialTextView7, AppCompatEditText phoneEditText, MaterialTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.authenticateButton = authenticateButton;
        this.skipAuthenticationTextView = skipAuthenticationTextView;
        this.materialTextView7 = materialTextView7;
        this.phoneEditText = phoneEditText;
        this.title = title;
    }
}
