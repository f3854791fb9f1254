/*
 * Gson target for a shop in server responses; each field is filled from the JSON key named in its
 * SerializedName.
 */
package app.dto.shop;

import app.dto.common.LocationDto;

import com.google.gson.annotations.SerializedName;

import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

/** A shop as the server lists it. */
public class Shop {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("address")
    public String address;
    /**
     * A missing city_id leaves cityId at 0, while chainId, being an Integer, stays null.
     */
    @SerializedName("city_id")
    public int cityId;
    @SerializedName("chain_id")
    public Integer chainId;
    @SerializedName("location")
    public LocationDto location;
    @SerializedName("thumb_image")
    public String thumbImage;
    @SerializedName("contacts")
    public Contacts contacts;
    @SerializedName("schedule")
    public String schedule;
}
