/*
 * Binds one Booking to a booking card. executeBindings copies the shop name, comment, logo, date,
 * guest count and a status-dependent background into views that mapBindings found in the
 * constructor. setVariable and invalidateAll record pending work as bits in dirtyFlags and call
 * requestRebind. executeBindings takes and clears those bits under the object lock, then refreshes
 * only the views tied to the bits that were set. Bit 0x1 marks a new booking and bit 0x2 a full
 * refresh; the shop tip string is written only on a full refresh.
 */
package binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import booking.Booking;
import bookinginfo.BookingInfo;
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.binding.ImageBindings;
import ua.com.wl.utils.DateUtilsKt;

public class BookingItemBinding extends BookingItemBaseBinding {

    /**
     * Maps layout view ids to fixed slots 10 to 17 of the 18-entry array that mapBindings fills.
     * The private constructor reads views back from those same indexes, so any index changed here
     * must be changed there as well.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shops_layout, 10);
        sViewsWithIds.put(R.id.image_guests, 11);
        sViewsWithIds.put(R.id.image_date, 12);
        sViewsWithIds.put(R.id.image_time, 13);
        sViewsWithIds.put(R.id.title_quests, 14);
        sViewsWithIds.put(R.id.title_date, 15);
        sViewsWithIds.put(R.id.title_time, 16);
        sViewsWithIds.put(R.id.time, 17);
    }
    // views
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final MaterialTextView timeText;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x2. Every
     * read and write of it in this class happens inside synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * mapBindings walks the root view and returns the 18-slot array that the private constructor
     * unpacks.
     */
    public BookingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private BookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so their order must match the parameter order of the
        // BookingItemBaseBinding constructor. A localFieldCount of 0 means no observable fields
        // are registered, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
              , (MaterialCardView) bindings[0]
              , (AppCompatTextView) bindings[9]
              , (AppCompatImageView) bindings[12]
              , (AppCompatImageView) bindings[11]
              , (AppCompatImageView) bindings[13]
              , (MaterialTextView) bindings[6]
              , (MaterialTextView) bindings[5]
              , (MaterialTextView) bindings[7]
              , (AppCompatTextView) bindings[8]
              , (ConstraintLayout) bindings[10]
              , (LinearLayoutCompat) bindings[1]
              , (AppCompatImageView) bindings[4]
              , (AppCompatTextView) bindings[17]
              , (AppCompatTextView) bindings[15]
              , (AppCompatTextView) bindings[14]
              , (AppCompatTextView) bindings[16]
        );
        this.bookingCard.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        this.shopTipText.setTag(null);
        this.commentText.setTag(null);
        // statusIcon and timeText are declared in this class rather than in the base class, so
        // they are taken from slots 2 and 3 only after super() returns.
        this.statusIcon = (AppCompatImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.timeText = (MaterialTextView) bindings[3];
        this.timeText.setTag(null);
        this.guestsText.setTag(null);
        this.statusBackground.setTag(null);
        this.shopImage.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding. invalidateAll() then
        // sets bit 0x2 and requests the first bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every report returns false and leaves dirtyFlags untouched.
        switch (localFieldId) {
            case 0 :{
                return false;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A setVariable call that lands during the
        // pass therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Booking booking = this.booking;
        java.lang.String bookingShopName = null;
        java.lang.String bookingGuestsCount = null;
        java.lang.String bookingShopComment = null;
        java.lang.String bookingShopLogoUrl = null;
        java.lang.String bookingDateTimeFrom = null;
        boolean bookingShopCommentEmpty = false;
        java.lang.Integer bookingGuestsCount1 = null;
        BookingInfo bookingShop1 = null;
        int boolean0 = 0;

        // Runs for a new booking (0x1) or a full refresh (0x2). With a null booking every value
        // stays null or false: texts are cleared, the comment is hidden and the status background
        // is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (booking != null) {
                    // read booking.shop
                    bookingShop1 = booking.shop;
                    // read booking.dateTimeFrom
                    bookingDateTimeFrom = booking.dateTimeFrom;
                    // read booking.guestsCount
                    bookingGuestsCount1 = booking.guestsCount;
                }


                // The comment comes from booking.comment but is read only when booking.shop is
                // non-null. A booking without a shop therefore shows no comment even if its
                // comment is set.
                if (bookingShop1 != null) {
                    // read booking.comment
                    bookingShopComment = booking.comment;
                    // read booking.shop.name
                    bookingShopName = bookingShop1.getName();
                    // read booking.shop.logoUrl
                    bookingShopLogoUrl = bookingShop1.getLogoUrl();
                }
                // A null guest count leaves the text null; a count of 4 becomes "4".
                if (bookingGuestsCount1 != null) {
                    // read booking.guestsCount.toString()
                    bookingGuestsCount = bookingGuestsCount1.toString();
                }


                // read !TextUtils.isEmpty(booking.shop.comment)
                bookingShopCommentEmpty = !TextUtils.isEmpty(bookingShopComment);
            if((dirtyFlags & 0x3L) != 0) {
                if(bookingShopCommentEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !TextUtils.isEmpty(booking.shop.comment) ? View.VISIBLE : View.GONE
                boolean0 = bookingShopCommentEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.dateText.setText(DateUtilsKt.convertDate(bookingDateTimeFrom, "dd MMMM yyyy"));
                this.nameText.setText(bookingShopName);
                // commentText is VISIBLE only for a non-empty comment; both null and "" give GONE.
                this.commentText.setVisibility(boolean0);
                this.commentText.setText(bookingShopComment);
                // statusIcon and timeText are handed the whole booking, not single fields, through
                // a_2.f0 and a_2.e0.
                com.afollestad.materialdialogs.utils.a_2.f0(this.statusIcon, booking);
                com.afollestad.materialdialogs.utils.a_2.e0(this.timeText, booking);
                this.guestsText.setText(bookingGuestsCount);
            View view = this.statusBackground;
            java.lang.String statusBackgroundBookingStatus = null;
            Drawable statusBackgroundAvpCompatGetDrawableStatusBackgroundBookingItemColor33 = null;

                // With a null booking, status stays null and is passed as null to every e_2.c test
                // below.
                if (booking != null) {
                    // read view.booking.status
                    statusBackgroundBookingStatus = booking.status;
                }

                // pick the background color for the booking status
                if (com.facebook.appevents.ml.e_2.c(statusBackgroundBookingStatus, BookingStatus.OPENED.getValue())) {
                        statusBackgroundAvpCompatGetDrawableStatusBackgroundBookingItemColor33 = kotlin.reflect.p_2.t(view.getContext(), R.color.colorBookingOpened);
                }
                else if (com.facebook.appevents.ml.e_2.c(statusBackgroundBookingStatus, BookingStatus.CONFIRMED.getValue())) {
                        statusBackgroundAvpCompatGetDrawableStatusBackgroundBookingItemColor33 = kotlin.reflect.p_2.t(view.getContext(), R.color.colorBookingConfirmed);
                }
                else if (com.facebook.appevents.ml.e_2.c(statusBackgroundBookingStatus, BookingStatus.REJECTED.getValue())) {
                        statusBackgroundAvpCompatGetDrawableStatusBackgroundBookingItemColor33 = kotlin.reflect.p_2.t(view.getContext(), R.color.colorBookingRejected);
                }
                else if (com.facebook.appevents.ml.e_2.c(statusBackgroundBookingStatus, BookingStatus.REJECTED_BY_CONSUMER.getValue())) {
                        statusBackgroundAvpCompatGetDrawableStatusBackgroundBookingItemColor33 = kotlin.reflect.p_2.t(view.getContext(), R.color.colorBookingRejectedByConsumer);
                }
                // When no status test passes, the drawable is still null here, so
                // setBackground(null) clears any color left by a booking bound earlier.
                view.setBackground(statusBackgroundAvpCompatGetDrawableStatusBackgroundBookingItemColor33);
                // A null shop passes a null logo URL to ImageBindings.setImage.
                ImageBindings.setImage(this.shopImage, bookingShopLogoUrl);
        }
        // Only invalidateAll sets 0x2, so the tip text is written on the first bind and on full
        // refreshes, not when setVariable swaps the booking.
        if ((dirtyFlags & 0x2L) != 0) {

                this.shopTipText.setText(this.shopTipText.getResources().getString(R.string.shop_tip));
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs the flags. A pending 0x1 is dropped without loss, because
            // 0x2 alone passes the 0x3 test that rebinds every booking view.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setVariable or invalidateAll call and
            // the next executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int viewId, Object variable) {
          boolean variableSet = true;
        // Only variable id 4 is accepted. A non-Booking object throws ClassCastException at the
        // cast, while null is stored and clears the booking texts. Any other id changes nothing
        // and returns false.
        if (4 == viewId) {
            this.booking = (Booking) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // notifyPropertyChanged(4) tells observers that variable 4 changed, and requestRebind
            // schedules the pass that consumes bit 0x1.
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
              variableSet = false;
        }
            return variableSet;
    }

}
