/*
 * Exposes the next button of the first delete-account step. It has no variables and no observed
 * fields. invalidateAll still requests a rebind, but executeBindings writes nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.dongustavo.R;

/** Binding of fragment_delete_account_first_step: the button that goes on to the code step; no variables. */
public class FragmentDeleteAccountFirstStepBinding extends ViewDataBinding {
    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.next_button, 1);
    }

    public final MaterialButton nextButton;

    public FragmentDeleteAccountFirstStepBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers slot 0 plus the button's slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndexes));
    }

    private FragmentDeleteAccountFirstStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        nextButton = (MaterialButton) bindings[1];
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules one rebind at creation. Since executeBindings is empty, it changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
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
