/*
 * Holds an offer attached to an order line as read from JSON: a numeric id, a name and a thumbnail
 * image address. Equality, hashing and text output all use the same three fields, so two offers
 * with equal values compare equal and hash alike.
 */
package orders;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class OrderOfferDto {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("thumb_image")
    private String thumbImage;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderOfferDto)) {
            return false;
        }
        OrderOfferDto orderOfferDto = (OrderOfferDto) obj;
        if (this.id != orderOfferDto.id || !e_2.c(this.name, orderOfferDto.name) || !e_2.c(this.thumbImage, orderOfferDto.thumbImage)) {
            return false;
        }
        return true;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getThumbImageUrl() {
        return this.thumbImage;
    }

    public int hashCode() {
        // The hash is seeded from id*31 and name through d.a, then the thumbImage hash is added,
        // or 0 when it is null.
        int one = d.a(this.name, this.id * 31, 31);
        String str = this.thumbImage;
        return one + (str != null ? str.hashCode() : 0);
    }

    /**
     * The thumbnail is printed under the label imageUrl, not thumbImage.
     */
    public String toString() {
        return android.support.v4.media.d.f(android.support.v4.media.d.i("OrderOfferDto(id=", this.id, ", name=", this.name,
                ", imageUrl="), this.thumbImage, ")");
    }
}
