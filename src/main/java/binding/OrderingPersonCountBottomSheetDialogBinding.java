/*
 * Concrete binding for the persons-count sheet: the constructor maps the picker and save button
 * into slots, tags the root and marks everything dirty; executeBindings only clears that flag, as
 * nothing is bound.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import ua.com.wl.dongustavo.R;

/** Binding with no variables for the persons-count sheet: the picker and the save button. */
public class OrderingPersonCountBottomSheetDialogBinding extends OrderingPersonCountBinding {
    /**
     * Slot 1 is the picker and slot 2 the save button; the private constructor casts by these
     * numbers.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.picker_number_of_persons, 1);
        VIEWS_WITH_IDS.put(R.id.btn_save, 2);
    }

    public OrderingPersonCountBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root in slot 0 plus the two views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private OrderingPersonCountBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (NumberPicker) bindings[1]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
            // True from construction until the first executeBindings pass clears the flag.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id while storing nothing, so a caller is told every variable was
        // accepted.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent
            // across threads.
            this.dirtyFlags = 0L;
        }
    }
}
