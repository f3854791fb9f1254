/*
 * Abstract view holder for a picker dialog with hour and minute NumberPickers, a RecyclerView and
 * a confirm button; a subclass supplies the binding logic.
 */
package binding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class PickerDialogBinding extends ViewDataBinding {
    public final MaterialButton confirmButton;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final RecyclerView recyclerView;

    /**
     * Of the seven views passed in, only arguments 3, 5, 6 and 7 are kept. The two text views and
     * the linear layout are accepted and dropped.
     */
    public PickerDialogBinding(Object obj, View view, int i, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialButton materialButton, LinearLayoutCompat linearLayoutCompat, NumberPicker numberPicker, NumberPicker numberPicker2, RecyclerView recyclerView2) {
        super(obj, view, i);
        this.confirmButton = materialButton;
        this.hourPicker = numberPicker;
        this.minutePicker = numberPicker2;
        this.recyclerView = recyclerView2;
    }

    public static final int ZERO = 0;
}
