/*
 * Holds one cart line: how many of an offer are ordered from a shop, with an optional weight.
 * equals compares the three ints directly and passes the nullable weight to e_2.c, and hashCode
 * folds all four fields.
 */
package app.model;

import com.facebook.appevents.ml.e_2;

public final class Cart {
    public final int shopId;
    public final int offerId;
    public final int orderCounter;
    /**
     * Boxed, so a line may carry no weight at all; hashCode then adds 0 for it.
     */
    public final Float orderCounterWeight;

    public Cart(int shopId, int offerId, int orderCounter, Float orderCounterWeight) {
        this.shopId = shopId;
        this.offerId = offerId;
        this.orderCounter = orderCounter;
        this.orderCounterWeight = orderCounterWeight;
    }

    public final int getOrderCounter() {
        return this.orderCounter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Cart)) return false;
        Cart cart = (Cart) other;
        if (this.shopId != cart.shopId) return false;
        if (this.offerId != cart.offerId) return false;
        if (this.orderCounter != cart.orderCounter) return false;
        if (!e_2.c(this.orderCounterWeight, cart.orderCounterWeight)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.shopId;
        // Example: shopId 1, offerId 2, orderCounter 3 gives (1*31+2)*31+3 = 1026, and with a null
        // weight the final result is 1026*31 = 31806.
        result = (((result * 31) + this.offerId) * 31) + this.orderCounter;
        int hash = (result * 31);
        Float f = this.orderCounterWeight;
        return hash + ((f == null ? 0 : f.hashCode()));
    }

    @Override
    public String toString() {
        int i = this.shopId;
        int i2 = this.offerId;
        int i3 = this.orderCounter;
        Float f = this.orderCounterWeight;
        return "Cart(shopId=" + i + ", offerId=" + i2 + ", orderCounter=" + i3 + ", orderCounterWeight=" + String.valueOf(f) + ")";
    }
}
