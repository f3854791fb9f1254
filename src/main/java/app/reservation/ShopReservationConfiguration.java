/*
 * Holds a shop's reservation limits: the minimum and maximum guest count, the minimum reservation
 * time and a fully reserved flag. Any of the four may be null. The fields are public and mutable,
 * and equals, hashCode and toString each cover all four.
 */
package app.reservation;

import com.facebook.appevents.ml.e_2;

public final class ShopReservationConfiguration {
    public Integer minGuestsCount;
    public Integer maxGuestsCount;
    public Integer minReservationTime;
    public Boolean fullyReserved;

    public ShopReservationConfiguration() {
        // The no-argument form sets all four fields to null.
        this(null, null, null, null);
    }

    public ShopReservationConfiguration(Integer minGuestsCount, Integer maxGuestsCount, Integer minReservationTime, Boolean fullyReserved) {
        this.minGuestsCount = minGuestsCount;
        this.maxGuestsCount = maxGuestsCount;
        this.minReservationTime = minReservationTime;
        this.fullyReserved = fullyReserved;
    }

    /**
     * The fields can change after construction, so an instance used as a set or map key must not
     * be modified while it is stored, or lookups will miss it.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopReservationConfiguration)) {
            return false;
        }
        ShopReservationConfiguration shopReservationConfiguration = (ShopReservationConfiguration) obj;
        if (!e_2.c(this.minGuestsCount, shopReservationConfiguration.minGuestsCount)) {
            return false;
        }
        if (!e_2.c(this.maxGuestsCount, shopReservationConfiguration.maxGuestsCount)) {
            return false;
        }
        if (!e_2.c(this.minReservationTime, shopReservationConfiguration.minReservationTime)) {
            return false;
        }
        return e_2.c(this.fullyReserved, shopReservationConfiguration.fullyReserved);
    }

    public final int hashCode() {
        Integer minGuests = this.minGuestsCount;
        int i = 0;
        // This is a running total times 31, with null counted as 0. If all fields are null the
        // result is 0. With minGuestsCount 2 alone it goes 2*31=62, then 62*31=1922, then
        // 1922*31=59582, plus 0 for the flag.
        int withMinGuests = (minGuests == null ? 0 : minGuests.hashCode()) * 31;
        Integer maxGuests = this.maxGuestsCount;
        int withMaxGuests = (withMinGuests + (maxGuests == null ? 0 : maxGuests.hashCode())) * 31;
        Integer minTime = this.minReservationTime;
        int withMinTime = (withMaxGuests + (minTime == null ? 0 : minTime.hashCode())) * 31;
        Boolean reserved = this.fullyReserved;
        // Boolean hashes to 1231 for true and 1237 for false, so the flag separates configurations
        // that are otherwise equal.
        if (reserved != null) {
            i = reserved.hashCode();
        }
        return withMinTime + i;
    }

    public final String toString() {
        Integer minGuests = this.minGuestsCount;
        Integer maxGuests = this.maxGuestsCount;
        Integer minTime = this.minReservationTime;
        Boolean reserved = this.fullyReserved;
        return "ShopReservationConfiguration(minGuestsCount=" + minGuests + ", maxGuestsCount=" + maxGuests + ", minReservationTime=" + minTime + ", fullyReserved=" + reserved + ")";
    }
}
