/*
 * Shows paged Booking items in a RecyclerView through PagedDataAdapter, with one view holder type
 * created from the item_booking layout. The adapter hands its own Configurator to each holder it
 * creates. Each bind puts the booking into the data binding, writes its start time in a 12- or
 * 24-hour pattern chosen by that Configurator, and registers a click handler that reports the
 * booking back through this adapter.
 */
package ua.com.wl.presentation.screens.bookings;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.BookingItemBinding;

import booking.Booking;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.facebook.appevents.ml.e_2;

import app.jobs.ExtensionUtils;

import holders.BindingViewHolder;

import kotlin.Unit;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.data.properties.Configurator;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.DateUtilsKt;
import ua.com.wl.utils.ModelDiffCallback;

public final class BookingsAdapter extends PagedDataAdapter<Booking> {
    public final Configurator configurator;
    public Function1<? super Booking, Unit> onBookingClick;

    public final class BookingItemViewHolder extends BindingViewHolder {
        public final Configurator configurator;

        @Override
        public void onSafeBind(Object o) {
            Booking booking = (Booking) o;
            e_2.i(booking, "item");
            // The two patterns differ only in hour style: a 14:30 start reads 02:30 PM under hh:mm
            // a, with the locale's marker, and 14:30 under HH:mm.
            String str = this.configurator.is12HourFormat() ? "hh:mm a" : "HH:mm";
            BookingItemBinding bookingItemBaseBinding = (BookingItemBinding) this.binding;
            // Variable id 4 is the generated binding id that receives the booking;
            // executePendingBindings applies it right away, so the time text set below comes after
            // the binding's own updates.
            bookingItemBaseBinding.setVariable(4, booking);
            bookingItemBaseBinding.executePendingBindings();
            bookingItemBaseBinding.timeText.setText(DateUtilsKt.convertDate(booking.dateTimeFrom, str));
            // The lambda captures this bind's booking, so a click reports the item bound at that
            // time.
            ViewExtKt.clicks(this.rootView, ExtensionUtils.toMillis(1), 0L, false, scope, (unit, c) -> BookingItemOnSafeBindKt.notifyBookingClick(BookingsAdapter.this, this.rootView, booking, (Continuation<? super Unit>) c), 6);
        }

        public BookingItemViewHolder(View view, Configurator configurator2) {
            super(view);
            e_2.i(configurator2, "configurator");
            this.configurator = configurator2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        e_2.i(viewGroup, "parent");
        return new BookingItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(viewGroup, ua.com.wl.dongustavo.R.layout.item_booking), this.configurator);
    }

    public BookingsAdapter(Configurator configurator2) {
        // ModelDiffCallback.INSTANCE is the item comparison the paged base adapter is given.
        super(ModelDiffCallback.INSTANCE);
        e_2.i(configurator2, "configurator");
        this.configurator = configurator2;
    }
}
