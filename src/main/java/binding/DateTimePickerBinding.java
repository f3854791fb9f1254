/*
 * Binds the date-and-time picker layout to its base class's view fields and binds no variable
 * data. The constructor maps the root plus five id-marked views into a six-slot array and hands
 * them to the base in its parameter order. It then tags the root with this object and calls
 * invalidateAll to request the first rebind. A single dirty bit records that a rebind is pending,
 * and executeBindings only clears it.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.dongustavo.R;

public class DateTimePickerBinding extends DateTimePickerBindingBase {
    /**
     * Id-marked views take slots 1 to 5; slot 0 is the root, which is why mapBindings is asked for
     * six slots.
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
        VIEWS_WITH_IDS.put(R.id.tip_select_date_time, 1);
        VIEWS_WITH_IDS.put(R.id.date_time_layout, 2);
        VIEWS_WITH_IDS.put(R.id.date_picker, 3);
        VIEWS_WITH_IDS.put(R.id.time_picker, 4);
        VIEWS_WITH_IDS.put(R.id.continue_button, 5);
    }

    public DateTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private DateTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The continue button (slot 5) leads, then date picker (3), layout (2), time picker (4)
        // and tip text (1), matching the base constructor's parameters.
        super(bindingComponent, root, 0, (MaterialButton) bindings[5], (NumberPicker) bindings[3], (LinearLayoutCompat) bindings[2], (TimePicker) bindings[4], (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
