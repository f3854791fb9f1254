/*
 * Holds the booking details layout's views for a data binding, plus the BookingFragmentVM bound to
 * them. These are the refresh container, the name, address, date, guests and status texts, and the
 * share and reject buttons.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ua.com.wl.presentation.screens.bookings.booking.BookingFragmentVM;

/** Views of the booking details screen (fragment_booking). */
public abstract class BookingBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialTextView nameText;
    public final MaterialTextView addressText;
    public final MaterialTextView dateText;
    public final MaterialTextView guestsText;
    public final MaterialTextView statusText;
    public final MaterialButton shareButton;
    public final MaterialButton rejectButton;
    /**
     * The constructor does not set this, so it is null until something assigns it. Because it is
     * public, any code holding the binding can do so.
     */
    public BookingFragmentVM mViewModel;

    /**
     * View arguments follow the field order. Two MaterialTextView or MaterialButton arguments
     * given in swapped positions still compile but bind the wrong views.
     */
    public BookingBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout swipeRefresh,
            MaterialTextView nameText, MaterialTextView addressText, MaterialTextView dateText,
            MaterialTextView guestsText, MaterialTextView statusText, MaterialButton shareButton,
            MaterialButton rejectButton) {
        super(bindingComponent, root, localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.nameText = nameText;
        this.addressText = addressText;
        this.dateText = dateText;
        this.guestsText = guestsText;
        this.statusText = statusText;
        this.shareButton = shareButton;
        this.rejectButton = rejectButton;
    }
}
