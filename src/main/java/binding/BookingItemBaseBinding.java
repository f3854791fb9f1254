/*
 * Holds one bookings list row's views for a data binding, plus the Booking the row shows. The
 * views are the card, the shop image and name, the date, time and guest rows each with an icon and
 * a title, the comment and shop tip texts, the shops layout and the status background.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import booking.Booking;

/** Views of a bookings list row (item_booking) and its booking. */
public abstract class BookingItemBaseBinding extends ViewDataBinding {
    public final MaterialCardView bookingCard;
    public final AppCompatTextView commentText;
    public final AppCompatImageView imageDate;
    public final AppCompatImageView imageGuests;
    public final AppCompatImageView imageTime;
    public final MaterialTextView guestsText;
    public final MaterialTextView dateText;
    public final MaterialTextView nameText;
    public final AppCompatTextView shopTipText;
    public final ConstraintLayout shopsLayout;
    public final LinearLayoutCompat statusBackground;
    public final AppCompatImageView shopImage;
    public final AppCompatTextView time;
    public final AppCompatTextView titleDate;
    public final AppCompatTextView titleQuests;
    public final AppCompatTextView titleTime;
    /**
     * The constructor leaves this null. The row's Booking is assigned afterwards, and because the
     * field is public and not final it can be replaced to show another booking in the same views.
     */
    public Booking booking;

    /**
     * Each of the sixteen view arguments is stored in the field of the same name. Several share a
     * type, such as the AppCompatTextView ones, so a swapped pair still compiles but binds the
     * wrong view.
     */
    public BookingItemBaseBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView bookingCard,
            AppCompatTextView commentText, AppCompatImageView imageDate, AppCompatImageView imageGuests,
            AppCompatImageView imageTime, MaterialTextView guestsText, MaterialTextView dateText,
            MaterialTextView nameText, AppCompatTextView shopTipText, ConstraintLayout shopsLayout,
            LinearLayoutCompat statusBackground, AppCompatImageView shopImage, AppCompatTextView time,
            AppCompatTextView titleDate, AppCompatTextView titleQuests, AppCompatTextView titleTime) {
        super(bindingComponent, root, localFieldCount);
        this.bookingCard = bookingCard;
        this.commentText = commentText;
        this.imageDate = imageDate;
        this.imageGuests = imageGuests;
        this.imageTime = imageTime;
        this.guestsText = guestsText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.shopTipText = shopTipText;
        this.shopsLayout = shopsLayout;
        this.statusBackground = statusBackground;
        this.shopImage = shopImage;
        this.time = time;
        this.titleDate = titleDate;
        this.titleQuests = titleQuests;
        this.titleTime = titleTime;
    }
}
