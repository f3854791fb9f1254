/*
 * Holds the sign-in layout's four id-bound views for the fragment. Nothing is bound from data, so
 * every binding hook either does nothing or reports no work. setVariable accepts id 8 but keeps
 * nothing, and hasPendingBindings always returns false, so the rebinds that invalidateAll requests
 * change no view.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.custom.password_edit_text.PasswordField;

/** fragment_sign_in: id-bound views only, no binding expressions. */
public class FragmentSignInBinding extends ViewDataBinding {
    /**
     * Slot 0 is the root, and the four ids take slots 1 to 4, which the constructor reads back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.password_field, 2);
        sViewsWithIds.put(R.id.resend_sms_text, 3);
        sViewsWithIds.put(R.id.sign_in_button, 4);
    }

    public final AppCompatImageView backButton;
    public final PasswordField passwordField;
    public final MaterialTextView resendSmsText;
    public final MaterialButton signInButton;

    public FragmentSignInBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        backButton = (AppCompatImageView) bindings[1];
        passwordField = (PasswordField) bindings[2];
        resendSmsText = (MaterialTextView) bindings[3];
        signInButton = (MaterialButton) bindings[4];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports id 8 as handled without storing the value, so a caller that sets it gets true
        // and nothing changes.
        return variableId == 8;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
