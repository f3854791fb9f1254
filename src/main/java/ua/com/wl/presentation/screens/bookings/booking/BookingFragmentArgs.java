/*
 * Navigation arguments for the booking screen: a required table reservation id and an optional
 * toHome flag that defaults to false. fromBundle reads them from a Bundle and throws when the id
 * key is absent. Equality and hashing use both fields, so two instances with the same values are
 * interchangeable.
 */
package ua.com.wl.presentation.screens.bookings.booking;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class BookingFragmentArgs implements NavArgs {
    public final int tableReservationId;
    public final boolean toHome;

    public BookingFragmentArgs(int tableReservationId, boolean toHome) {
        this.tableReservationId = tableReservationId;
        this.toHome = toHome;
    }

    public static final BookingFragmentArgs fromBundle(Bundle bundle) {
        boolean toHome;
        // When the helper reports the id key as absent, the method skips to the
        // IllegalArgumentException below and no instance is built.
        if (BundleHelper.hasBundleKey(bundle, "bundle", BookingFragmentArgs.class, "table_reservation_id")) {
            int tableReservationId = bundle.getInt("table_reservation_id");
            // A bundle without to_home gives false, matching the default declared for this
            // argument.
            if (bundle.containsKey("to_home")) {
                toHome = bundle.getBoolean("to_home");
            } else {
                toHome = false;
            }
            return new BookingFragmentArgs(tableReservationId, toHome);
        }
        throw new IllegalArgumentException("Required argument \"table_reservation_id\" is missing and does not have an android:defaultValue");
    }

    public int hashCode() {
        // The hash is id times 31 plus 1 for toHome true or 0 for false. For example, id 5 with
        // toHome true gives 156, and with toHome false gives 155.
        int result = this.tableReservationId * 31;
        boolean toHome = this.toHome;
        int toHomeHash = 1;
        if (!toHome) {
            toHomeHash = toHome ? 1 : 0;
        }
        return result + toHomeHash;
    }

    public String toString() {
        return "BookingFragmentArgs(tableReservationId=" + this.tableReservationId + ", toHome=" + this.toHome + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingFragmentArgs)) {
            return false;
        }
        BookingFragmentArgs args = (BookingFragmentArgs) other;
        // Compares the same two fields that hashCode mixes, so equal instances always hash alike.
        return this.tableReservationId == args.tableReservationId && this.toHome == args.toHome;
    }
}
