/*
 * Holds a lower and an upper date bound as raw strings read from the JSON keys "lower" and
 * "upper". Equality, hashing and toString all cover both fields.
 */
package app.dto.common;

import com.facebook.appevents.ml.e_2;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class DatesRangeDto {

    /**
     * No constructor or setter assigns these fields, so they stay null unless set by reflection,
     * as Gson does using the serialized names.
     */
    @SerializedName("lower")
    private String lower;

    @SerializedName("upper")
    private String upper;

    public final String getLower() {
        return lower;
    }

    public final String getUpper() {
        return upper;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DatesRangeDto)) {
            return false;
        } else {
            DatesRangeDto that = (DatesRangeDto) other;
            // Each field pair goes through e_2.c in order, and the first false result ends the
            // comparison.
            if (!e_2.c(this.lower, that.lower)) {
                return false;
            } else {
                if (!e_2.c(this.upper, that.upper)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null field counts as 0. For example, lower null and upper "a" gives 0 * 31 + 97 = 97.
        int result = this.lower == null ? 0 : this.lower.hashCode();
        result = result * 31 + (this.upper == null ? 0 : this.upper.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "DatesRangeDto(lower=" + this.lower + ", upper=" + this.upper + ")";
    }
}
