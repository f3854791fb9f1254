/*
 * Binding for the reservation sheet: the static table gives four views slots 1 to 4, the
 * constructor casts them into final fields and tags the root, and inflate builds it without a
 * parent. No variables exist, so each overridden hook does nothing or returns false.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.dongustavo.R;

/** reservation_bottom_sheet_dialog: guest counts, the day button, that day's free times and the done button. */
public class ReservationBottomSheetDialogBinding extends ViewDataBinding {
    /**
     * Slot numbers here must match the casts in the private constructor; a changed view type or
     * slot fails at inflation with a ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guests_list, 1);
        sViewsWithIds.put(R.id.date_time_button, 2);
        sViewsWithIds.put(R.id.times_list, 3);
        sViewsWithIds.put(R.id.done_button, 4);
    }

    public final RecyclerView guestsList;
    public final MaterialButton dateTimeButton;
    public final RecyclerView timesList;
    public final MaterialButton doneButton;

    public ReservationBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: the root in slot 0 and the four views with ids; it must exceed the
        // highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ReservationBottomSheetDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        guestsList = (RecyclerView) bindings[1];
        dateTimeButton = (MaterialButton) bindings[2];
        timesList = (RecyclerView) bindings[3];
        doneButton = (MaterialButton) bindings[4];
        // Clears the root's plain tag before keying this binding onto it under R.id.dataBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static ReservationBottomSheetDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout params from XML are not applied, and with
        // attachToRoot false the caller attaches getRoot() itself.
        return DataBindingUtil.inflate(inflater, R.layout.reservation_bottom_sheet_dialog, null, false);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout has no variables to store.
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
