/*
 * Shows one booking from the view model's booking LiveData: the shop name and address, start time,
 * guest count and status. The reject button is visible only for an opened or confirmed status.
 * setVariable stores the view model and calls invalidateAll, which sets the dirty bit under the
 * lock and requests a rebind. executeBindings clears the bit, registers the booking as local field
 * 0, writes every text and stops the pull-to-refresh spinner.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import booking.Booking;
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM;

/** fragment_booking: the booking's shop, time, guests and status; reject shows while the booking is open or confirmed. */
public class FragmentBookingBinding extends BookingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_text, 1);
        sViewsWithIds.put(R.id.address_text, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.guests_text, 4);
        sViewsWithIds.put(R.id.status_text, 5);
        sViewsWithIds.put(R.id.share_button, 6);
        sViewsWithIds.put(R.id.reject_button, 7);
    }

    /**
     * Starts fully set, so the binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentBookingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentBookingBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Slot 0, outside the id table, is cast to the swipe refresh layout. The 1 is the number
        // of observed fields.
        super(bindingComponent, root, 1, (SwipeRefreshLayout) b[0], (MaterialTextView) b[1], (MaterialTextView) b[2],
                (MaterialTextView) b[3], (MaterialTextView) b[4], (MaterialTextView) b[5], (MaterialButton) b[6],
                (MaterialButton) b[7]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules the first rebind. With no view model yet, that rebind blanks the texts and
        // hides reject.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 8) return false;
        mViewModel = (BookingFragmentVM) variable;
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        BookingFragmentVM vm = mViewModel;
        LiveData<Booking> live = vm == null ? null : vm.getBooking();
        updateLiveDataRegistration(0, live);
        Booking booking = live == null ? null : live.getValue();
        nameText.setText(booking == null || booking.shop == null ? null : booking.shop.getName());
        addressText.setText(booking == null || booking.shop == null ? null : booking.shop.getAddress());
        dateText.setText(booking == null ? null : booking.dateTimeFrom);
        // guestsCount becomes text only when it is set; null leaves the field empty.
        guestsText.setText(booking == null || booking.guestsCount == null ? null : booking.guestsCount.toString());
        statusText.setText(booking == null ? null : booking.status);
        String status = booking == null ? null : booking.status;
        // Calling equals on the constant's value keeps a null status from throwing. Example: a
        // status equal to OPENED's or CONFIRMED's value shows reject, and null or any other status
        // gives GONE.
        rejectButton.setVisibility(BookingStatus.OPENED.getValue().equals(status) || BookingStatus.CONFIRMED.getValue().equals(status) ? View.VISIBLE : View.GONE);
        // Runs on every rebind, so each booking or view model change stops the refresh indicator.
        swipeRefresh.setRefreshing(false);
    }
}
