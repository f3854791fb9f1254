/*
 * Immutable value holding one receipt line as display-ready strings: name, count, price before and
 * after any promotion, and bonus cash-back, plus a flag for whether a promotion applied. equals
 * checks every one of the six fields and hashCode mixes all six, so two wrappers match only when
 * every field matches.
 */
package ua.com.wl.presentation.screens.order;

public final class OrderReceiptWrapper {
    public final String actualTotalPrice;
    public final String bonusesCashBackAmount;
    public final String count;
    public final boolean isPromotionUsed;
    public final String name;
    public final String totalPrice;

    /**
     * The no-argument form leaves every string null and the flag false. hashCode treats each null
     * string as 0, so such an instance can still be hashed.
     */
    public OrderReceiptWrapper() {
        this(null, null, null, false, null, null);
    }

    public OrderReceiptWrapper(String name, String count, String totalPrice, boolean isPromotionUsed, String actualTotalPrice, String bonusesCashBackAmount) {
        this.name = name;
        this.count = count;
        this.totalPrice = totalPrice;
        this.isPromotionUsed = isPromotionUsed;
        this.actualTotalPrice = actualTotalPrice;
        this.bonusesCashBackAmount = bonusesCashBackAmount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderReceiptWrapper)) {
            return false;
        }
        OrderReceiptWrapper orderReceiptItem = (OrderReceiptWrapper) other;
        return com.facebook.appevents.ml.e_2.c(this.name, orderReceiptItem.name) && com.facebook.appevents.ml.e_2.c(this.count, orderReceiptItem.count) && com.facebook.appevents.ml.e_2.c(this.totalPrice, orderReceiptItem.totalPrice) && this.isPromotionUsed == orderReceiptItem.isPromotionUsed && com.facebook.appevents.ml.e_2.c(this.actualTotalPrice, orderReceiptItem.actualTotalPrice) && com.facebook.appevents.ml.e_2.c(this.bonusesCashBackAmount, orderReceiptItem.bonusesCashBackAmount);
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Each field is added and the sum multiplied by 31, in declaration order, with null
        // counting as 0. For example, name "a" (hash 97) with everything else null or false gives
        // 97 × 31^5 = 2,777,027,647, which wraps in int arithmetic to −1,517,939,649.
        int result = (name == null ? 0 : name.hashCode()) * 31;
        String count = this.count;
        result = (result + (count == null ? 0 : count.hashCode())) * 31;
        String totalPrice = this.totalPrice;
        result = (result + (totalPrice == null ? 0 : totalPrice.hashCode())) * 31;
        int promotionUsed = this.isPromotionUsed ? 1 : 0;
        // The flag contributes 1 when true and 0 when false.
        result = (result + (promotionUsed != 0 ? 1 : promotionUsed)) * 31;
        String actualTotalPrice = this.actualTotalPrice;
        result = (result + (actualTotalPrice == null ? 0 : actualTotalPrice.hashCode())) * 31;
        String bonusesCashBackAmount = this.bonusesCashBackAmount;
        return result + (bonusesCashBackAmount != null ? bonusesCashBackAmount.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.d.k("OrderReceiptWrapper(name=", this.name, ", count=", this.count, ", totalPrice=");
        builder.append(this.totalPrice);
        builder.append(", isPromotionUsed=");
        builder.append(this.isPromotionUsed);
        builder.append(", actualTotalPrice=");
        return androidx.activity.result.d.j(builder, this.actualTotalPrice, ", bonusesCashBackAmount=", this.bonusesCashBackAmount, ")");
    }

}
