/*
 * Binds the about-developer layout's views to fields of its base class and binds no variable data.
 * The constructor maps the root and four id-marked views into a five-slot array and passes them to
 * the base in its own parameter order. It then tags the root with this object and schedules the
 * first rebind. dirtyFlags is the only mutable state, and executeBindings just clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

public class AboutDeveloperBinding extends AboutDeveloperBindingBase {
    /**
     * Gives each id-marked view its slot in the array built by mapBindings. Slot 0 holds the root,
     * so the size passed there (5) must exceed the largest slot, 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    static {
        VIEWS_WITH_IDS.put(R.id.appCompatImageView, 1);
        VIEWS_WITH_IDS.put(R.id.about_developer_link, 2);
        VIEWS_WITH_IDS.put(R.id.about_developer_version_name, 3);
        VIEWS_WITH_IDS.put(R.id.materialTextView, 4);
    }

    public AboutDeveloperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private AboutDeveloperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 2
        // (about_developer_link) comes first, then 3, 1 and 4.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (AppCompatImageView) bindings[1], (MaterialTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The dataBinding tag lets the binding be looked up again from the root view;
        // invalidateAll then sets the one dirty bit and requests the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
