/*
 * Summarises the cart of one shop as an offer count and a total price. It has value equality over
 * all three fields and a hasOffers test.
 */
package app.model;

import com.facebook.appevents.ml.e_2;

public final class CartStatus {
    public final int shopId;
    public final int offersCount;
    public final float offersPrice;

    public CartStatus(int shopId, int offersCount, float offersPrice) {
        this.shopId = shopId;
        this.offersCount = offersCount;
        this.offersPrice = offersPrice;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CartStatus)) return false;
        CartStatus cartStatus = (CartStatus) other;
        if (this.shopId != cartStatus.shopId) return false;
        if (this.offersCount != cartStatus.offersCount) return false;
        if (!e_2.c(Float.valueOf(this.offersPrice), Float.valueOf(cartStatus.offersPrice))) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (this.shopId * 31) + this.offersCount;
        // Folds shopId, offersCount and offersPrice with multiplier 31; the float goes through
        // Float.hashCode.
        return (result * 31) + Float.hashCode(this.offersPrice);
    }

    @Override
    public String toString() {
        int i = this.shopId;
        int i2 = this.offersCount;
        float f = this.offersPrice;
        return "CartStatus(shopId=" + i + ", offersCount=" + i2 + ", offersPrice=" + f + ")";
    }

    /**
     * True if either value is positive, so count 0 with price 2.5 still has offers. Zero or
     * negative in both gives false, and a NaN price never counts as positive.
     */
    public final boolean hasOffers() {
        return this.offersCount > 0 || this.offersPrice > 0.0f;
    }
}
