/*
 * Carries a latitude and longitude pair read from the "lat" and "lng" JSON keys and kept as
 * strings, with field-wise equality, hashing and toString.
 */
package app.dto.common;

import com.facebook.appevents.ml.e_2;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class LocationDto {
    /**
     * The text is not parsed here, so callers needing numbers must convert it. Both fields stay
     * null unless set by reflection such as Gson's, since no constructor or setter assigns them.
     */
    @SerializedName("lat")
    private String latitude;
    @SerializedName("lng")
    private String longitude;

    public final String getLatitude() {
        return latitude;
    }

    public final String getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationDto)) {
            return false;
        } else {
            LocationDto that = (LocationDto) other;
            // Latitude is checked before longitude, and a false result from e_2.c returns at once.
            if (!e_2.c(this.latitude, that.latitude)) {
                return false;
            } else {
                if (!e_2.c(this.longitude, that.longitude)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // The latitude hash is multiplied by 31 and the longitude hash is added, with null
        // counting as 0, so both null gives 0.
        int result = this.latitude == null ? 0 : this.latitude.hashCode();
        result = result * 31 + (this.longitude == null ? 0 : this.longitude.hashCode());
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "LocationDto(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
