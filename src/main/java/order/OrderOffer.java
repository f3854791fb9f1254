/*
 * Immutable Gson-mapped offer summary with a nullable id, name and image URL, giving equality over
 * all three fields and a hash that matches it.
 */
package order;

import android.support.v4.media.d;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class OrderOffer {

    @SerializedName("id")
    private final Integer id;

    @SerializedName("name")
    private final String name;

    @SerializedName("image_url")
    private final String imageUrl;

    /**
     * The no-arg constructor leaves every field null, and Gson can still fill the final fields by
     * reflection.
     */
    public OrderOffer() {
        id = null;
        name = null;
        imageUrl = null;
    }

    public OrderOffer(Integer id, String name, String imageUrl) {
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderOffer)) {
            return false;
        }
        OrderOffer that = (OrderOffer) other;
        if (!e_2.c(id, that.id)) {
            return false;
        }
        if (!e_2.c(name, that.name)) {
            return false;
        }
        if (!e_2.c(imageUrl, that.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so an offer with every field null hashes to 0; with id 1 and
        // both strings null the result is 1*31*31 = 961.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        return result + (imageUrl != null ? imageUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        return d.f(new StringBuilder().append("OrderOffer(id=").append(id).append(", name=").append(name)
                .append(", imageUrl="), imageUrl, ")");
    }
}
