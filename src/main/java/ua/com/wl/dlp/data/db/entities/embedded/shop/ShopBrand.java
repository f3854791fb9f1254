/*
 * Carries a brand name and icon URL, which Gson maps to the JSON keys name and thumb_icon_url.
 * Getters expose both values, and equality covers both fields.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ShopBrand {

    @SerializedName("name")
    private final String name;

    @SerializedName("thumb_icon_url")
    private final String thumbIconUrl;


    public ShopBrand(String name, String thumbIconUrl) {
        this.name = name;
        this.thumbIconUrl = thumbIconUrl;
    }

    public ShopBrand() {
        this(null, null);
    }

    public final String getName() {
        return name;
    }

    public final String getThumbIconUrl() {
        return thumbIconUrl;
    }

    /** Equal name and icon; a reloaded shop with the same services equals the one before. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShopBrand)) return false;
        ShopBrand other = (ShopBrand) o;
        return Objects.equals(name, other.name) && Objects.equals(thumbIconUrl, other.thumbIconUrl);
    }

    @Override
    public int hashCode() {
        // Uses Objects.hash over the same two fields that equals uses, so equal brands hash alike.
        // With both fields null the result is 961, from 31 * (31 * 1 + 0) + 0.
        return Objects.hash(name, thumbIconUrl);
    }

}
