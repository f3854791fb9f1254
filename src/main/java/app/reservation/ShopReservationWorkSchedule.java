/*
 * Describes a shop's reservation hours for one weekday as "from" and "until" time strings, and
 * equals compares all three fields. timeUntil and weekDay are final, while timeFrom can still be
 * reassigned publicly.
 */
package app.reservation;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

public final class ShopReservationWorkSchedule {
    /**
     * Reassigning timeFrom changes equals and hashCode, so an instance held in a hash-based
     * collection must not be modified.
     */
    public String timeFrom;
    public final String timeUntil;
    public final int weekDay;

    public ShopReservationWorkSchedule(String timeFrom, String timeUntil, int weekDay) {
        // Only the two strings are passed to e_2.i; weekDay is stored as given, with no range
        // check.
        e_2.i(timeFrom, "timeFrom");
        e_2.i(timeUntil, "timeUntil");
        this.timeFrom = timeFrom;
        this.timeUntil = timeUntil;
        this.weekDay = weekDay;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopReservationWorkSchedule)) {
            return false;
        }
        ShopReservationWorkSchedule shopReservationWorkSchedule = (ShopReservationWorkSchedule) obj;
        if (!e_2.c(this.timeFrom, shopReservationWorkSchedule.timeFrom)) {
            return false;
        }
        if (!e_2.c(this.timeUntil, shopReservationWorkSchedule.timeUntil)) {
            return false;
        }
        return this.weekDay == shopReservationWorkSchedule.weekDay;
    }

    public final int hashCode() {
        // timeFrom's hash times 31 is combined with timeUntil through d.a, and weekDay is added
        // last.
        return d.a(this.timeUntil, this.timeFrom.hashCode() * 31, 31) + this.weekDay;
    }

    public final String toString() {
        String from = this.timeFrom;
        String until = this.timeUntil;
        int day = this.weekDay;
        StringBuilder builder = android.support.v4.media.d.k("ShopReservationWorkSchedule(timeFrom=", from, ", timeUntil=", until, ", weekDay=");
        return d.i(builder, day, ")");
    }
}
