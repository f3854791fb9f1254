/*
 * Holds one selectable ordering date: a server-format and a client-format date string, optional
 * time bounds and a Day. Both constructors and copyWithDefaults pass serverFormatDate,
 * clientFormatDate and day to e_2.i, while timeFrom and timeUntil are stored as given.
 * copyWithDefaults picks each field from an existing instance or from its arguments by mask bit.
 * The masked constructor substitutes Day.OTHER when bit 16 is set. equals, hashCode and toString
 * use all five fields.
 */
package shop.schedule;

import android.support.v4.media.d;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dlp.data.db.entities.shop.extensions.Day;

public final class OrderingDate {

    public final String serverFormatDate;

    public final String clientFormatDate;

    public final String timeFrom;

    public final String timeUntil;

    public final Day day;

    // Set bits in mask keep the value of the given date; otherwise the arguments are used
    public static OrderingDate copyWithDefaults(OrderingDate orderingDate, String serverFormatDate, String clientFormatDate, String timeFrom, String timeUntil, Day day, int mask) {
        // Bits 1, 2, 4, 8 and 16 map to serverFormatDate, clientFormatDate, timeFrom, timeUntil
        // and day. Example: mask 12 keeps the original timeFrom and timeUntil and takes both dates
        // and day from the arguments. With mask 0 only the arguments are used, and orderingDate is
        // never read.
        String newServerFormatDate = serverFormatDate;
        if ((mask & 1) != 0) {
            newServerFormatDate = orderingDate.serverFormatDate;
        }
        String newClientFormatDate = clientFormatDate;
        if ((mask & 2) != 0) {
            newClientFormatDate = orderingDate.clientFormatDate;
        }
        String newTimeFrom = timeFrom;
        if ((mask & 4) != 0) {
            newTimeFrom = orderingDate.timeFrom;
        }
        String newTimeUntil = timeUntil;
        if ((mask & 8) != 0) {
            newTimeUntil = orderingDate.timeUntil;
        }
        Day newDay = day;
        if ((mask & 16) != 0) {
            newDay = orderingDate.day;
        }
        // Without bits 1, 2 and 16 these values come from the arguments and reach the checks below
        // and in the constructor.
        e_2.i(newServerFormatDate, "serverFormatDate");
        e_2.i(newClientFormatDate, "clientFormatDate");
        e_2.i(newDay, "day");
        // The constructor passes the same three values to e_2.i again before storing them.
        return new OrderingDate(
                newServerFormatDate,
                newClientFormatDate,
                newTimeFrom,
                newTimeUntil,
                newDay
        );
    }

    /**
     * Only serverFormatDate, clientFormatDate and day go through e_2.i; timeFrom and timeUntil are
     * stored without it, and hashCode treats them as possibly null.
     */
    public OrderingDate(String serverFormatDate, String clientFormatDate, String timeFrom, String timeUntil, Day day) {
        e_2.i(serverFormatDate, "serverFormatDate");
        e_2.i(clientFormatDate, "clientFormatDate");
        e_2.i(day, "day");
        this.serverFormatDate = serverFormatDate;
        this.clientFormatDate = clientFormatDate;
        this.timeFrom = timeFrom;
        this.timeUntil = timeUntil;
        this.day = day;
    }

    // Bit 16 of mask selects Day.OTHER; otherwise the day argument is used
    public OrderingDate(String serverFormatDate, String clientFormatDate, String timeFrom, String timeUntil, Day day, int mask) {
        // Without bit 16, day is passed through.
        this(serverFormatDate, clientFormatDate, timeFrom, timeUntil, (mask & 16) != 0 ? Day.OTHER : day);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderingDate)) {
            return false;
        }
        OrderingDate orderingDate = (OrderingDate) obj;
        // day is compared by reference with ==; the four strings go through e_2.c.
        return e_2.c(this.serverFormatDate, orderingDate.serverFormatDate) && e_2.c(this.clientFormatDate, orderingDate.clientFormatDate) && e_2.c(this.timeFrom, orderingDate.timeFrom) && e_2.c(this.timeUntil, orderingDate.timeUntil) && this.day == orderingDate.day;
    }

    @Override
    public int hashCode() {
        // serverFormatDate and day are dereferenced without a null test, unlike timeFrom and
        // timeUntil, which add 0 when null; clientFormatDate is combined through
        // androidx.activity.result.d.a.
        int hashCode = this.serverFormatDate.hashCode() * 31;
        int clientDateHash = androidx.activity.result.d.a(this.clientFormatDate, hashCode, 31);
        String from = this.timeFrom;
        int timeFromHash = (clientDateHash + (from == null ? 0 : from.hashCode())) * 31;
        String until = this.timeUntil;
        return this.day.hashCode() + ((timeFromHash + (until != null ? until.hashCode() : 0)) * 31);
    }

    @Override
    public String toString() {
        String serverDate = this.serverFormatDate;
        String clientDate = this.clientFormatDate;
        String from = this.timeFrom;
        String until = this.timeUntil;
        Day day = this.day;
        // Labels follow field order: d.k and androidx.activity.result.d.p take the first four
        // values, and day is appended last, before the closing parenthesis.
        StringBuilder builder = d.k("OrderingDate(serverFormatDate=", serverDate, ", clientFormatDate=", clientDate, ", timeFrom=");
        androidx.activity.result.d.p(builder, from, ", timeUntil=", until, ", day=");
        builder.append(day);
        builder.append(")");
        return builder.toString();
    }
}
