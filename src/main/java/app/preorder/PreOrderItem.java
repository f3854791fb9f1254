/*
 * Pairs an offer id with a quantity that may be fractional, as one receipt line of a pre-order
 * request; it cannot change after construction and equals compares both fields.
 */
package app.preorder;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class PreOrderItem {
    @SerializedName("offer")
    private final int offer;
    @SerializedName("count")
    private final float count;

    public PreOrderItem(int offer, float count) {
        this.offer = offer;
        this.count = count;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreOrderItem)) {
            return false;
        }
        PreOrderItem preOrderItem = (PreOrderItem) obj;
        if (this.offer != preOrderItem.offer) {
            return false;
        }
        return e_2.c(Float.valueOf(this.count), Float.valueOf(preOrderItem.count));
    }

    public final int hashCode() {
        // The result is the count's bit pattern plus 31 times the offer. For example, offer 2 with
        // count 1.0f gives 1065353216 + 62 = 1065353278.
        return Float.floatToIntBits(this.count) + (this.offer * 31);
    }

    public final String toString() {
        return "PreOrderItem(offer=" + this.offer + ", count=" + this.count + ")";
    }

    public static final class PreOrderItemBuilder {
        /**
         * The builder fields start at -1 and -1.0f and keep those values until they are assigned.
         */
        public int offer = -1;
        public float count = -1.0f;
    }
}
