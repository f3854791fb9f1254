/*
 * Holds a delivery price and the order-total bounds it applies to, all as nullable strings.
 * Equality, a 31-based hash and a labeled toString each cover the three fields.
 */
package shop.schedule;

import android.support.v4.media.d;

import com.facebook.appevents.ml.e_2;

public final class ShopPreOrderDeliveryPricesRange {

    public final String deliveryPrice;

    public final String totalPriceFrom;

    public final String totalPriceUntil;

    /**
     * Leaves all three fields null; such instances all equal one another and hash to 0.
     */
    public ShopPreOrderDeliveryPricesRange() {
        this.deliveryPrice = null;
        this.totalPriceFrom = null;
        this.totalPriceUntil = null;
    }

    /**
     * Stores the three values as given, with no checks, so any of them may be null.
     */
    public ShopPreOrderDeliveryPricesRange(String deliveryPrice, String totalPriceFrom, String totalPriceUntil) {
        this.deliveryPrice = deliveryPrice;
        this.totalPriceFrom = totalPriceFrom;
        this.totalPriceUntil = totalPriceUntil;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopPreOrderDeliveryPricesRange)) {
            return false;
        }
        ShopPreOrderDeliveryPricesRange shopPreOrderDeliveryPricesRange = (ShopPreOrderDeliveryPricesRange) obj;
        // All three fields must match through e_2.c, tested in declaration order and stopping at
        // the first mismatch.
        return e_2.c(this.deliveryPrice, shopPreOrderDeliveryPricesRange.deliveryPrice) && e_2.c(this.totalPriceFrom, shopPreOrderDeliveryPricesRange.totalPriceFrom) && e_2.c(this.totalPriceUntil, shopPreOrderDeliveryPricesRange.totalPriceUntil);
    }

    @Override
    public int hashCode() {
        String delivery = this.deliveryPrice;
        // Example: with only deliveryPrice set, to a string whose hash is h, the result is h times
        // 961, because each later null field adds 0 before the next multiplication.
        int hashCode = (delivery == null ? 0 : delivery.hashCode()) * 31;
        String priceFrom = this.totalPriceFrom;
        int priceFromHash = (hashCode + (priceFrom == null ? 0 : priceFrom.hashCode())) * 31;
        String priceUntil = this.totalPriceUntil;
        return priceFromHash + (priceUntil != null ? priceUntil.hashCode() : 0);
    }

    @Override
    public String toString() {
        String delivery = this.deliveryPrice;
        String priceFrom = this.totalPriceFrom;
        String priceUntil = this.totalPriceUntil;
        // totalPriceUntil and the closing parenthesis are passed to d.f, whose return value is the
        // result.
        StringBuilder builder = d.k("ShopPreOrderDeliveryPricesRange(deliveryPrice=", delivery, ", totalPriceFrom=", priceFrom, ", totalPriceUntil=");
        return d.f(builder, priceUntil, ")");
    }
}
