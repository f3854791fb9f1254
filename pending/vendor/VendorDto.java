package vendor;

import java.util.List;

import contact.Contacts;

import shop.Shop;

import serialization.SerializedKey;

/**
 * Vendor record bound by serialized keys. The shop type S lets a subclass carry a richer shop
 * list, as VendorDetailDto does with ShopDetail.
 */
public class VendorDto<S extends Shop> {

    @SerializedKey("id")
    private int id;

    @SerializedKey("name")
    private String name;

    @SerializedKey("description")
    private String description;

    @SerializedKey("contacts")
    private Contacts contacts;

    @SerializedKey("image")
    private String image;

    @SerializedKey("thumb_photos")
    private List<String> thumbPhotos;

    @SerializedKey("shops")
    private List<S> shops;

    public final String getDescription() {
        return description;
    }

    public final List<S> getShops() {
        return shops;
    }

    public final Contacts getContacts() {
        return contacts;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getImage() {
        return image;
    }

    public final List<String> getThumbPhotos() {
        return thumbPhotos;
    }
}
