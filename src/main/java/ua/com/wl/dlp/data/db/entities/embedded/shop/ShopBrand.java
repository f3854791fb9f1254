package ua.com.wl.dlp.data.db.entities.embedded.shop;

import com.google.gson.annotations.SerializedName;

/**
 * Serialized keys are given by the annotations, not by the Java field names.
 */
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

}
