/*
 * Fills the booking form's date, time and guests texts from the booking params of the shop that
 * the view model holds. Dirty state is a bit set guarded by the binding's lock: setVariable sets
 * bit 2, a shop change sets bit 1 through onFieldChange, and invalidateAll resets the set to bit
 * 2. executeBindings clears the bits, registers the shop LiveData as local field 0 and writes the
 * three texts.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterViewFlipper;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.model.Shop;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM;

/** fragment_book: the booking form; date, time and guests show the selected shop's booking params. */
public class FragmentBookBinding extends BookFragmentBinding {
    /**
     * Slots 1 to 9 come from these ids. The count of 10 passed to mapBindings also covers slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.booking_card, 2);
        sViewsWithIds.put(R.id.name_input, 3);
        sViewsWithIds.put(R.id.book_button, 4);
        sViewsWithIds.put(R.id.date_text, 5);
        sViewsWithIds.put(R.id.time_text, 6);
        sViewsWithIds.put(R.id.guests_text, 7);
        sViewsWithIds.put(R.id.flipper, 8);
        sViewsWithIds.put(R.id.price_text, 9);
    }

    /**
     * Starts with all bits set, so the binding reports pending work before any variable is bound.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentBookBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // The super call takes the views by position. The nulls fill view parameters that have no
        // slot in this id table, and 1 is the number of observed fields.
        super(bindingComponent, root, 1, (MaterialTextView) b[1], null, null, (MaterialCardView) b[2],
                (TextInputEditText) b[3], (MaterialButton) b[4], null, null, null, null, null, null,
                (MaterialTextView) b[5], (MaterialTextView) b[6], (MaterialTextView) b[7], (AdapterViewFlipper) b[8],
                null, null, (MaterialTextView) b[9], null);
        root.setTag(null);
        // Storing the binding under the dataBinding tag lets the library find it from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 8 is taken. Other ids return false and leave the flags untouched.
        if (variableId != 8) return false;
        mviewModel = (BookFragmentVM) variable;
        // Synchronized because onFieldChange and executeBindings change the same flags.
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any change to the observed shop, whatever its field id, sets bit 1 and returns true,
            // so the base class schedules a rebind.
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the reads, so a change that arrives during them marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        LiveData<Shop> shop = mviewModel == null ? null : mviewModel.getShop();
        updateLiveDataRegistration(0, shop);
        Shop value = shop == null ? null : shop.getValue();
        // With no view model, no shop value or no booking params, all three texts are set to null
        // and show empty.
        BookingParams params = value == null ? null : value.cartInfo;
        dateText.setText(params == null ? null : params.date);
        timeText.setText(params == null ? null : params.timeFrom);
        guestsText.setText(params == null ? null : params.guestsCount);
    }
}
