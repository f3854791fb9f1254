/*
 * Base binding for the person-count bottom sheet: keeps the save button and number picker, and
 * inflate builds a binding from ordering_person_count_bottom_sheet_dialog through DataBindingUtil.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import ua.com.wl.dongustavo.R;

public abstract class OrderingPersonCountBinding extends ViewDataBinding {
    public final MaterialButton btnSave;
    public final NumberPicker pickerNumberOfPersons;

    public OrderingPersonCountBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnSave, NumberPicker pickerNumberOfPersons) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.pickerNumberOfPersons = pickerNumberOfPersons;
    }

    /**
     * The generic result is cast to this type, so the binding created for that layout has to
     * extend this class or a ClassCastException follows; attachToRoot true adds the view to root.
     */
    public static OrderingPersonCountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ordering_person_count_bottom_sheet_dialog, root, attachToRoot);
    }
}
