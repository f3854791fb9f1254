package androidx.paging;

import app.shops.ShopLanvoRiaOption;

import java.util.Objects;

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

    /** Equal options make equal shops, so a reloaded shop that didn't change isn't handed on again. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof a_2)) return false;
        a_2 other = (a_2) o;
        return Objects.equals(s, other.s) && Objects.equals(t, other.t) && Objects.equals(u, other.u);
    }

    @Override
    public int hashCode() {
        return Objects.hash(s, t, u);
    }
}
