/*
 * Collects the views of a combined date-and-time chooser: a NumberPicker named datePicker, a
 * TimePicker, a tip text and a continue button, all inside one LinearLayoutCompat.
 */
package binding;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;
import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DateTimePickerBindingBase extends ViewDataBinding {
    public final MaterialButton continueButton;
    public final NumberPicker datePicker;
    public final LinearLayoutCompat dateTimeLayout;
    public final TimePicker timePicker;
    public final MaterialTextView tipSelectDateTime;

    /**
     * Argument order matters: continueButton, datePicker, dateTimeLayout, timePicker, then
     * tipSelectDateTime. Each is stored as given, with no null checks.
     */
    public DateTimePickerBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialButton continueButton, NumberPicker datePicker, LinearLayoutCompat dateTimeLayout, TimePicker timePicker, MaterialTextView tipSelectDateTime) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.datePicker = datePicker;
        this.dateTimeLayout = dateTimeLayout;
        this.timePicker = timePicker;
        this.tipSelectDateTime = tipSelectDateTime;
    }
}
