package androidx.paging;

import app.shops.ShopLanvoRiaOption;

import com.google.gson.annotations.SerializedName;

/** A shop's payment options for each delivery type: s in place, t delivery, u takeaway. */
public final class a_2 {
    @SerializedName("in_place_payment_option")
    public final ShopLanvoRiaOption s;
    @SerializedName("delivery_payment_option")
    public final ShopLanvoRiaOption t;
    @SerializedName("takeaway_payment_option")
    public final ShopLanvoRiaOption u;

    public a_2(ShopLanvoRiaOption inPlace, ShopLanvoRiaOption delivery, ShopLanvoRiaOption takeaway) {
        s = inPlace;
        t = delivery;
        u = takeaway;
    }

    public ShopLanvoRiaOption getInPlacePaymentOption() {
        return s;
    }

    public ShopLanvoRiaOption getDeliveryPaymentOption() {
        return t;
    }

    public ShopLanvoRiaOption getTakeawayPaymentOption() {
        return u;
    }
}
