/*
 * Holds a promotion entry read from JSON, with an id, name, short description and an OfferVariant
 * item. It is compared by value over all four fields and printed with labels.
 */
package promotion;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import offer.OfferVariant;

import com.google.gson.annotations.SerializedName;

public final class PromotionOffer {

    /**
     * Gson maps the JSON keys id, name, short_description and item to these private fields.
     */
    @SerializedName("id")
    private int promotionId;

    @SerializedName("name")
    private String promotionName;

    @SerializedName("short_description")
    private String shortDescription;

    @SerializedName("item")
    private OfferVariant variant;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionOffer)) {
            return false;
        }
        PromotionOffer promotionOffer = (PromotionOffer) obj;
        // The int id is compared with ==, the three reference fields through e_2.c.
        return this.promotionId == promotionOffer.promotionId && e_2.c(this.promotionName, promotionOffer.promotionName) && e_2.c(this.shortDescription, promotionOffer.shortDescription) && e_2.c(this.variant, promotionOffer.variant);
    }

    @Override
    public final int hashCode() {
        // Calls variant.hashCode() directly, so this requires a non-null item; promotionName and
        // shortDescription go through d.a with multiplier 31.
        return this.variant.hashCode() + d.a(this.shortDescription, d.a(this.promotionName, this.promotionId * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // shortDescription is printed under the label about.
        StringBuilder builder = android.support.v4.media.d.i("PromotionOfferDto(id=", this.promotionId, ", name=", this.promotionName, ", about=");
        builder.append(this.shortDescription);
        builder.append(", variant=");
        builder.append(this.variant);
        builder.append(")");
        return builder.toString();
    }
}
