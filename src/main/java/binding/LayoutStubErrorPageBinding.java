/*
 * Maps the error stub's views into binding slots and hands the message text and retry button to
 * ErrorPageBinding; each overridden hook does nothing or returns false.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

/** layout_stub_error_page, as included by the screens' bindings. */
public class LayoutStubErrorPageBinding extends ErrorPageBinding {
    /**
     * Slot 1 is the error message and slot 2 the retry button; the private constructor casts by
     * these numbers, so slots and view types must stay in step.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.error_message, 1);
        sViewsWithIds.put(R.id.retry_button, 2);
    }

    public LayoutStubErrorPageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root in slot 0 plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private LayoutStubErrorPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1], (MaterialButton) bindings[2]);
        // Clears the root's plain tag, then keys this binding onto it so it can be found from the
        // root view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this binding stores no variables.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
