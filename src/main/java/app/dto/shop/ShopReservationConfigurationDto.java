/*
 * Holds a shop's reservation limits read from JSON: guest-count bounds, a minimum reservation time
 * and a fully-reserved flag, all nullable wrappers that start as null. equals checks the four
 * fields in order through e_2.c and stops at the first false. hashCode folds them with a
 * multiplier of 31 in the same order, and toString prints them.
 */
package app.dto.shop;

import com.facebook.appevents.ml.e_2;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class ShopReservationConfigurationDto {
    /**
     * No range or min-versus-max check is made here, so whatever the JSON holds is kept as is.
     */
    @SerializedName("min_guests_count")
    private Integer minGuestsCount;
    @SerializedName("max_guests_count")
    private Integer maxGuestsCount;
    @SerializedName("min_reservation_time")
    private Integer minReservationTime;
    /**
     * As a Boolean wrapper, absent and false stay distinct, so callers must check for null before
     * unboxing.
     */
    @SerializedName("fully_reserved")
    private Boolean fullyReserved;

    /**
     * Sets every field to null explicitly. A key missing from the JSON leaves its field at this
     * null.
     */
    public ShopReservationConfigurationDto() {
        minGuestsCount = null;
        maxGuestsCount = null;
        minReservationTime = null;
        fullyReserved = null;
    }

    public final Boolean getFullyReserved() {
        return fullyReserved;
    }

    public final Integer getMaxGuestsCount() {
        return maxGuestsCount;
    }

    public final Integer getMinGuestsCount() {
        return minGuestsCount;
    }

    public final Integer getMinReservationTime() {
        return minReservationTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShopReservationConfigurationDto)) {
            return false;
        } else {
            ShopReservationConfigurationDto that = (ShopReservationConfigurationDto) other;
            if (!e_2.c(this.minGuestsCount, that.minGuestsCount)) {
                return false;
            } else {
                if (!e_2.c(this.maxGuestsCount, that.maxGuestsCount)) {
                    return false;
                }

                if (!e_2.c(this.minReservationTime, that.minReservationTime)) {
                    return false;
                } else {
                    if (!e_2.c(this.fullyReserved, that.fullyReserved)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Each null counts as 0 at its step. For example, minGuestsCount 2 with the rest null
        // gives 2 * 31^3 = 59582, and only fullyReserved true gives 1231.
        int result = (this.minGuestsCount == null ? 0 : this.minGuestsCount.hashCode()) * 31;
        Integer value = this.maxGuestsCount;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.minReservationTime;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        Boolean reserved = this.fullyReserved;
        return result + (reserved != null ? reserved.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "ShopReservationConfigurationDto(minGuestsCount=" + this.minGuestsCount + ", maxGuestsCount=" + this.maxGuestsCount + ", minReservationTime=" + this.minReservationTime + ", fullyReserved=" + this.fullyReserved + ")";
    }
}
