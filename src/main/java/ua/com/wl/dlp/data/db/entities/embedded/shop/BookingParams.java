/*
 * Holds a booking request's fields as an immutable value: the date and times are strings, the
 * counts are strings and the flags are nullable Booleans. Instances come from the full
 * constructor, the all-null constructor, a masked constructor that fills only the first few
 * fields, or copy, which merges a source with new values field by field. equals, hashCode and
 * toString cover all nine fields in the same order, so equal instances hash alike and can serve as
 * map keys.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop;

import java.util.Objects;

public final class BookingParams {
    public final String date;
    public final String timeFrom;
    public final String timeUntil;
    public final Boolean isSingleTable;
    /**
     * Guest counts are strings, not numbers, so no range or sign is checked here.
     */
    public final String guestsCount;
    public final String childGuestsCount;
    public final Boolean isPreOrderedExists;
    public final Boolean isSmokingPlaceNeeds;
    public final String comment;

    public BookingParams(String date, String timeFrom, String timeUntil, Boolean isSingleTable, String guestsCount, String childGuestsCount, Boolean isPreOrderedExists, Boolean isSmokingPlaceNeeds, String comment) {
        this.date = date;
        this.timeFrom = timeFrom;
        this.timeUntil = timeUntil;
        this.isSingleTable = isSingleTable;
        this.guestsCount = guestsCount;
        this.childGuestsCount = childGuestsCount;
        this.isPreOrderedExists = isPreOrderedExists;
        this.isSmokingPlaceNeeds = isSmokingPlaceNeeds;
        this.comment = comment;
    }

    /**
     * Every field is null, so such an instance equals any other all-null one and hashes to 0.
     */
    public BookingParams() {
        this(null, null, null, null, null, null, null, null, null);
    }

    // A set bit in mask leaves the matching field null; timeUntil and the later fields are always null.
    public BookingParams(String date, String timeFrom, String timeUntil, Boolean isSingleTable, String guestsCount,
            String childGuestsCount, Boolean isPreOrderedExists, Boolean isSmokingPlaceNeeds, String comment,
            int mask) {
        // Clear bits 1, 2, 8 and 0x10 keep date, timeFrom, isSingleTable and guestsCount. For
        // example, mask 0x3 leaves date and timeFrom null, while isSingleTable and guestsCount
        // come from the arguments.
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : timeFrom, null,
                (mask & 8) != 0 ? null : isSingleTable, (mask & 0x10) == 0 ? guestsCount : null, null, null, null,
                null);
    }

    // A set bit in mask keeps the source's value for that field.
    public static BookingParams copy(BookingParams source, String date, String timeFrom, String timeUntil,
            Boolean isSingleTable, String guestsCount, String childGuestsCount, Boolean isPreOrderedExists,
            Boolean isSmokingPlaceNeeds, String comment, int mask) {
        // Bits follow parameter order, from 1 for date up to 0x100 for comment, and bits above
        // that are ignored. Mask 0x3 keeps the source's date and timeFrom and takes the other
        // seven from the arguments, while 0x1FF returns a copy equal to source. Only the chosen
        // branch of each ternary runs, so a null source throws NullPointerException only when some
        // bit is set.
        String newDate = (mask & 1) != 0 ? source.date : date;
        String newTimeFrom = (mask & 2) != 0 ? source.timeFrom : timeFrom;
        String newTimeUntil = (mask & 4) != 0 ? source.timeUntil : timeUntil;
        Boolean newIsSingleTable = (mask & 8) != 0 ? source.isSingleTable : isSingleTable;
        String newGuestsCount = (mask & 0x10) != 0 ? source.guestsCount : guestsCount;
        String newChildGuestsCount = (mask & 0x20) != 0 ? source.childGuestsCount : childGuestsCount;
        Boolean newIsPreOrderedExists = (mask & 0x40) != 0 ? source.isPreOrderedExists : isPreOrderedExists;
        Boolean newIsSmokingPlaceNeeds = (mask & 0x80) != 0 ? source.isSmokingPlaceNeeds : isSmokingPlaceNeeds;
        String newComment = (mask & 0x100) != 0 ? source.comment : comment;
        return new BookingParams(newDate, newTimeFrom, newTimeUntil, newIsSingleTable, newGuestsCount,
                newChildGuestsCount, newIsPreOrderedExists, newIsSmokingPlaceNeeds, newComment);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookingParams)) {
            return false;
        }
        BookingParams other = (BookingParams) o;
        // Null fields match only null fields, and the Boolean flags compare by value, so a null
        // flag differs from false.
        return Objects.equals(date, other.date)
                && Objects.equals(timeFrom, other.timeFrom)
                && Objects.equals(timeUntil, other.timeUntil)
                && Objects.equals(isSingleTable, other.isSingleTable)
                && Objects.equals(guestsCount, other.guestsCount)
                && Objects.equals(childGuestsCount, other.childGuestsCount)
                && Objects.equals(isPreOrderedExists, other.isPreOrderedExists)
                && Objects.equals(isSmokingPlaceNeeds, other.isSmokingPlaceNeeds)
                && Objects.equals(comment, other.comment);
    }

    @Override
    public int hashCode() {
        // Folds in each field with factor 31, counting null as 0, in the same field order as
        // equals, so equal objects hash alike; int overflow just wraps.
        int result = Objects.hashCode(date);
        result = result * 31 + Objects.hashCode(timeFrom);
        result = result * 31 + Objects.hashCode(timeUntil);
        result = result * 31 + Objects.hashCode(isSingleTable);
        result = result * 31 + Objects.hashCode(guestsCount);
        result = result * 31 + Objects.hashCode(childGuestsCount);
        result = result * 31 + Objects.hashCode(isPreOrderedExists);
        result = result * 31 + Objects.hashCode(isSmokingPlaceNeeds);
        result = result * 31 + Objects.hashCode(comment);
        return result;
    }

    @Override
    public String toString() {
        return "BookingParams(date=" + date + ", timeFrom=" + timeFrom + ", timeUntil=" + timeUntil
                + ", isSingleTable=" + isSingleTable + ", guestsCount=" + guestsCount
                + ", childGuestsCount=" + childGuestsCount + ", isPreOrderedExists=" + isPreOrderedExists
                + ", isSmokingPlaceNeeds=" + isSmokingPlaceNeeds + ", comment=" + comment + ")";
    }
}
