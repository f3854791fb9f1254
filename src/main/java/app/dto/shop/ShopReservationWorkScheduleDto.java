/*
 * Describes one weekday's reservation hours: start and end times as strings from "time_from" and
 * "time_to", and a weekday int from "week_day". Equality, hashing and toString cover all three
 * fields.
 */
package app.dto.shop;

import com.facebook.appevents.ml.e_2;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class ShopReservationWorkScheduleDto {

    @SerializedName("time_from")
    private String timeFrom;

    @SerializedName("time_to")
    private String timeUntil;

    /**
     * As a primitive int, a missing key leaves this at 0 rather than null. The day numbering is
     * not defined here.
     */
    @SerializedName("week_day")
    private int weekDay;

    public final String getTimeFrom() {
        return timeFrom;
    }

    public final String getTimeUntil() {
        return timeUntil;
    }

    public final int getWeekDay() {
        return weekDay;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShopReservationWorkScheduleDto)) {
            return false;
        } else {
            ShopReservationWorkScheduleDto that = (ShopReservationWorkScheduleDto) other;
            if (!e_2.c(this.timeFrom, that.timeFrom)) {
                return false;
            } else {
                if (!e_2.c(this.timeUntil, that.timeUntil)) {
                    return false;
                }

                // The weekday is compared with != because it is a primitive and never null.
                if (this.weekDay != that.weekDay) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.timeFrom == null ? 0 : this.timeFrom.hashCode();
        // Computes (hash(timeFrom) * 31 + hash(timeUntil)) * 31 + weekDay, with null strings
        // counting as 0. For example, both times null and weekDay 3 gives 3.
        result = ((result * 31 + (this.timeUntil == null ? 0 : this.timeUntil.hashCode())) * 31 + this.weekDay);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ShopReservationWorkScheduleDto(timeFrom=" + this.timeFrom + ", timeUntil=" + this.timeUntil + ", weekDay=" + this.weekDay + ")";
    }
}
