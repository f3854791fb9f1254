/*
 * Gson-mapped vendor with id, name, description, contacts, image, a thumbnail list and shops,
 * generic over the shop type so a subclass can fix a richer Shop subtype. Getters return the
 * stored references directly, object and list fields stay null when absent from the JSON, and id
 * stays 0.
 */
package vendor;

import java.util.List;

import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts;

import app.dto.shop.Shop;

import com.google.gson.annotations.SerializedName;

public class VendorDto<S extends Shop> {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("contacts")
    private Contacts contacts;

    @SerializedName("image")
    private String image;

    @SerializedName("thumb_photos")
    private List<String> thumbPhotos;

    @SerializedName("shops")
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
