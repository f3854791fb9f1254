/*
 * Keeps a latitude and longitude pair as strings, compared and hashed exactly as text.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop;

import java.util.Objects;

public final class ShopLocation {

    public final String latitude;
    public final String longitude;


    public ShopLocation(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public ShopLocation() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShopLocation)) {
            return false;
        }
        ShopLocation other = (ShopLocation) o;
        // This is a text comparison, so "50.4" and "50.40" count as different locations even
        // though the numbers match.
        return Objects.equals(latitude, other.latitude) && Objects.equals(longitude, other.longitude);
    }

    @Override
    public int hashCode() {
        // Latitude hash times 31 plus longitude hash, with nulls as 0, so two null coordinates
        // hash to 0.
        return Objects.hashCode(latitude) * 31 + Objects.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "ShopLocation(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
