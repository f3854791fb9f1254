/*
 * Exposes the two buttons of the booking-confirmed sheet. It keeps the view model that arrives
 * under id 8. It has no observed fields and writes nothing to the views, so it never reports
 * pending work and its rebind step does nothing.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.bookings.booked.BookedFragmentVM;

/** fragment_booked: "booking created" sheet with share (primary) and close (secondary) buttons. */
public class FragmentBookedBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
    }

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public BookedFragmentVM mViewModel;

    public FragmentBookedBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 3 covers slot 0 plus the two button slots from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentBookedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is ever registered here, because the binding has zero observed fields.
        super(bindingComponent, root, 0);
        primaryButton = (MaterialButton) bindings[1];
        secondaryButton = (MaterialButton) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        mViewModel = (BookedFragmentVM) variable;
        // Storing the view model requests no rebind, since executeBindings has nothing that
        // depends on it.
        return true;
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
