/*
 * Holds one table booking: every field is final except position, and equality covers all twelve
 * data fields. The main constructor stores its arguments and sets position to -1. The masked
 * constructor replaces chosen arguments with null before delegating to it. copyWithDefaults picks
 * each field from an existing booking or from an argument by mask bit, then calls copy, which
 * builds through the main constructor. Every path ends in that constructor, so each new or copied
 * Booking starts with position -1, and equals, hashCode and toString all ignore position.
 */
package booking;

import android.support.v4.media.d;

import com.facebook.appevents.ml.e_2;

import bookinginfo.BookingInfo;

public final class Booking {

    public final int      id;
    public final Integer  childGuestsCount;
    public final Integer  guestsCount;
    public final Boolean  isPreOrderedExists;
    /**
     * Filled from the constructor's bookingInfo parameter; toString prints it under the label
     * shop.
     */
    public final BookingInfo shop;
    public final String   status;
    public final String   dateTimeFrom;
    public final String   dateTimeTo;
    public final Integer  tablesCount;
    public final Boolean  isSingleTable;
    public final Boolean  isSmokingPlaceNeeds;
    public final String   comment;
    /**
     * The only non-final field, so it can be reassigned after construction. It starts at -1 and
     * takes no part in equals or hashCode, so changing it does not move a booking within a hashed
     * collection.
     */
    public int            position;

    public Booking(int id, String status, String dateTimeFrom, String dateTimeTo,
                   Integer tablesCount, Boolean is_single_table, Integer guests_count,
                   Integer child_guests_count, Boolean preOrdered, Boolean is_smoking_place_needs, String comment, BookingInfo bookingInfo) {
        this.id = id;
        this.status = status;
        this.dateTimeFrom = dateTimeFrom;
        this.dateTimeTo = dateTimeTo;
        this.tablesCount = tablesCount;
        this.isSingleTable = is_single_table;
        this.guestsCount = guests_count;
        this.childGuestsCount = child_guests_count;
        this.isPreOrderedExists = preOrdered;
        this.isSmokingPlaceNeeds = is_smoking_place_needs;
        this.comment = comment;
        this.shop = bookingInfo;
        // Set here rather than taken from a parameter, so no constructor or copy can carry an
        // earlier position over.
        this.position = -1;
    }

    // Set bits in mask replace the matching argument with null; tablesCount is always null
    public Booking(int id, String status, String dateTimeFrom,
                   String dateTimeTo,
                   Integer tablesCount,
                   Boolean is_single_table,
                   Integer guests_count,
                   Integer child_guests_count, Boolean preOrdered, Boolean is_smoking_place_needs, String comment, BookingInfo bookingInfo, int mask) {
        // Each tested bit nulls one argument in parameter order after id: 2 status, 4
        // dateTimeFrom, 8 dateTimeTo, 32 isSingleTable, and so on up to 2048 bookingInfo. No bit
        // is tested for id, and bit 16 is never read. Example: mask 6 yields a booking with status
        // and dateTimeFrom null and the rest as given.
        this(id, (mask & 2) != 0 ? null : status, (mask & 4) != 0 ? null : dateTimeFrom, (mask & 8) != 0 ? null : dateTimeTo, null, (mask & 32) != 0 ? null : is_single_table, (mask & 64) != 0 ? null : guests_count, (mask & 128) != 0 ? null : child_guests_count, (mask & 256) != 0 ? null : preOrdered, (mask & 512) != 0 ? null : is_smoking_place_needs, (mask & 1024) != 0 ? null : comment, (mask & 2048) != 0 ? null : bookingInfo);
    }

    // Set bits in mask keep the value of the given booking; an unset tablesCount bit gives null
    public static Booking copyWithDefaults(Booking booking, int id, String status, String dateTimeFrom, String dateTimeTo, Integer tablesCount, Boolean isSingleTable, Integer guestsCount, Integer childGuestsCount, Boolean isPreOrderedExists, Boolean isSmokingPlaceNeeds, String comment, BookingInfo bookingInfo, int mask) {
        // Example: mask 2049 (bits 1 and 2048) keeps booking.id and booking.shop. The other ten
        // values come from the arguments, except tablesCount, which becomes null because bit 16 is
        // unset. Mask 4095 keeps every field, giving a booking equal to the original but with
        // position reset to -1.
        return booking.copy(
                (mask & 1) != 0 ? booking.id : id,
                (mask & 2) != 0 ? booking.status : status,
                (mask & 4) != 0 ? booking.dateTimeFrom : dateTimeFrom,
                (mask & 8) != 0 ? booking.dateTimeTo : dateTimeTo,
                (mask & 16) != 0 ? booking.tablesCount : null,
                (mask & 32) != 0 ? booking.isSingleTable : isSingleTable,
                (mask & 64) != 0 ? booking.guestsCount : guestsCount,
                (mask & 128) != 0 ? booking.childGuestsCount : childGuestsCount,
                (mask & 256) != 0 ? booking.isPreOrderedExists : isPreOrderedExists,
                (mask & 512) != 0 ? booking.isSmokingPlaceNeeds : isSmokingPlaceNeeds,
                (mask & 1024) != 0 ? booking.comment : comment,
                (mask & 2048) != 0 ? booking.shop : bookingInfo
        );
    }

    /**
     * Reads no field of this instance; the result is built only from the arguments and, like every
     * new Booking, has position -1.
     */
    public final Booking copy(int id, String status, String dateTimeFrom, String dateTimeTo, Integer tablesCount, Boolean isSingleTable, Integer guestsCount, Integer childGuestsCount, Boolean isPreOrderedExists, Boolean isSmokingPlaceNeeds, String comment, BookingInfo bookingInfo) {
        return new Booking(id, status, dateTimeFrom, dateTimeTo, tablesCount, isSingleTable, guestsCount, childGuestsCount, isPreOrderedExists, isSmokingPlaceNeeds, comment, bookingInfo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Booking)) {
            return false;
        }
        Booking booking = (Booking) obj;
        // Compares id with == and the eleven reference fields pairwise through e_2.c, stopping at
        // the first mismatch; position is not compared.
        return this.id == booking.id &&
                e_2.c(this.status, booking.status) &&
                e_2.c(this.dateTimeFrom, booking.dateTimeFrom) &&
                e_2.c(this.dateTimeTo, booking.dateTimeTo) &&
                e_2.c(this.tablesCount, booking.tablesCount) &&
                e_2.c(this.isSingleTable, booking.isSingleTable) &&
                e_2.c(this.guestsCount, booking.guestsCount) &&
                e_2.c(this.childGuestsCount, booking.childGuestsCount) &&
                e_2.c(this.isPreOrderedExists, booking.isPreOrderedExists) &&
                e_2.c(this.isSmokingPlaceNeeds, booking.isSmokingPlaceNeeds) &&
                e_2.c(this.comment, booking.comment) &&
                e_2.c(this.shop, booking.shop);
    }

    @Override
    public int hashCode() {
        // Rolling hash over the same twelve fields that equals uses: each step adds one field's
        // hash, or 0 for null, then multiplies by 31, and int overflow wraps. Example: id 0 with
        // every other field null gives 0.
        int idHash = this.id * 31;
        String status = this.status;
        int statusHash = (idHash + (status == null ? 0 : status.hashCode())) * 31;
        String dateTimeFrom = this.dateTimeFrom;
        int dateTimeFromHash = (statusHash + (dateTimeFrom == null ? 0 : dateTimeFrom.hashCode())) * 31;
        String dateTimeTo = this.dateTimeTo;
        int dateTimeToHash = (dateTimeFromHash + (dateTimeTo == null ? 0 : dateTimeTo.hashCode())) * 31;
        Integer tablesCount = this.tablesCount;
        int tablesCountHash = (dateTimeToHash + (tablesCount == null ? 0 : tablesCount.hashCode())) * 31;
        Boolean isSingleTable = this.isSingleTable;
        int singleTableHash = (tablesCountHash + (isSingleTable == null ? 0 : isSingleTable.hashCode())) * 31;
        Integer guestsCount = this.guestsCount;
        int guestsCountHash = (singleTableHash + (guestsCount == null ? 0 : guestsCount.hashCode())) * 31;
        Integer childGuestsCount = this.childGuestsCount;
        int childGuestsCountHash = (guestsCountHash + (childGuestsCount == null ? 0 : childGuestsCount.hashCode())) * 31;
        Boolean isPreOrderedExists = this.isPreOrderedExists;
        int preOrderedHash = (childGuestsCountHash + (isPreOrderedExists == null ? 0 : isPreOrderedExists.hashCode())) * 31;
        Boolean isSmokingPlaceNeeds = this.isSmokingPlaceNeeds;
        int smokingPlaceHash = (preOrderedHash + (isSmokingPlaceNeeds == null ? 0 : isSmokingPlaceNeeds.hashCode())) * 31;
        String comment = this.comment;
        int commentHash = (smokingPlaceHash + (comment == null ? 0 : comment.hashCode())) * 31;
        BookingInfo bookingInfo = this.shop;
        // The last field is added without a final multiplication, so shop's hash enters the result
        // unscaled.
        return commentHash + (bookingInfo != null ? bookingInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        int id = this.id;
        String status = this.status;
        String dateTimeFrom = this.dateTimeFrom;
        String dateTimeTo = this.dateTimeTo;
        Integer tablesCount = this.tablesCount;
        Boolean isSingleTable = this.isSingleTable;
        Integer guestsCount = this.guestsCount;
        Integer childGuestsCount = this.childGuestsCount;
        Boolean isPreOrderedExists = this.isPreOrderedExists;
        Boolean isSmokingPlaceNeeds = this.isSmokingPlaceNeeds;
        String comment = this.comment;
        BookingInfo bookingInfo = this.shop;
        // The first fields go through d.i and androidx.activity.result.d.p. From tablesCount on,
        // each value is appended after its label, and a null field prints as null, since
        // StringBuilder.append writes that text for a null reference.
        StringBuilder builder = d.i("Booking(id=", id, ", status=", status, ", dateTimeFrom=");
        androidx.activity.result.d.p(builder, dateTimeFrom, ", dateTimeTo=", dateTimeTo, ", tablesCount=");
        builder.append(tablesCount);
        builder.append(", isSingleTable=");
        builder.append(isSingleTable);
        builder.append(", guestsCount=");
        builder.append(guestsCount);
        builder.append(", childGuestsCount=");
        builder.append(childGuestsCount);
        builder.append(", isPreOrderedExists=");
        builder.append(isPreOrderedExists);
        builder.append(", isSmokingPlaceNeeds=");
        builder.append(isSmokingPlaceNeeds);
        builder.append(", comment=");
        builder.append(comment);
        builder.append(", shop=");
        builder.append(bookingInfo);
        builder.append(")");
        return builder.toString();
    }
}
