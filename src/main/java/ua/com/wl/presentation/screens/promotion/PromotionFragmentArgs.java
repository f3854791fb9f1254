/*
 * Holds the navigation arguments of the promotion screen and rebuilds them from a Bundle.
 * fromBundle requires promotion_id and falls back to 0 for shop_id and to false for both flags
 * when their keys are absent. equals, hashCode and toString all cover the same four fields, so
 * args built from equal bundles compare equal.
 */
package ua.com.wl.presentation.screens.promotion;

import android.os.Bundle;

import androidx.activity.result.d;
import androidx.navigation.e_2;

import app.injection.BundleHelper;

public final class PromotionFragmentArgs implements e_2 {
    public final boolean isCartEnabled;
    public final boolean isPreOrderAllowed;
    public final int promotionId;
    public final int shopId;

    public PromotionFragmentArgs(int i, int i2, boolean z, boolean z2) {
        this.promotionId = i;
        this.shopId = i2;
        this.isCartEnabled = z;
        this.isPreOrderAllowed = z2;
    }

    public static final PromotionFragmentArgs fromBundle(Bundle bundle) {
        // Only promotion_id is required; without it the method throws instead of choosing an id.
        if (!BundleHelper.hasBundleKey(bundle, "bundle", PromotionFragmentArgs.class, "promotion_id")) {
            throw new IllegalArgumentException("Required argument \"promotion_id\" is missing and does not have an android:defaultValue");
        }
        int promotionId = bundle.getInt("promotion_id");
        // The containsKey guards give the same result as a plain read of a missing key, 0 or
        // false, but they make each default explicit.
        int shopId = bundle.containsKey("shop_id") ? bundle.getInt("shop_id") : 0;
        boolean isCartEnabled = bundle.containsKey("is_cart_enabled") ? bundle.getBoolean("is_cart_enabled") : false;
        boolean isPreOrderAllowed = bundle.containsKey("is_pre_order_allowed") ? bundle.getBoolean("is_pre_order_allowed") : false;
        return new PromotionFragmentArgs(promotionId, shopId, isCartEnabled, isPreOrderAllowed);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionFragmentArgs)) {
            return false;
        }
        PromotionFragmentArgs promotionFragmentArgs = (PromotionFragmentArgs) obj;
        // Fields are compared in the same order that hashCode folds them.
        if (this.promotionId != promotionFragmentArgs.promotionId) {
            return false;
        }
        if (this.shopId != promotionFragmentArgs.shopId) {
            return false;
        }
        if (this.isCartEnabled != promotionFragmentArgs.isCartEnabled) {
            return false;
        }
        return this.isPreOrderAllowed == promotionFragmentArgs.isPreOrderAllowed;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31; for example, promotionId 5, shopId 2, cart enabled
        // and pre-order not allowed give ((5*31+2)*31+1)*31+0 = 150908.
        int i = ((this.promotionId * 31) + this.shopId) * 31;
        int z = this.isCartEnabled ? 1 : 0;
        // Both ternaries reduce each flag to 1 for true or 0 for false before it is added.
        int i2 = (i + (z != 0 ? 1 : z)) * 31;
        int z3 = this.isPreOrderAllowed ? 1 : 0;
        return i2 + (z3 == 0 ? z3 : 1);
    }

    @Override
    public String toString() {
        boolean z = this.isCartEnabled;
        boolean z2 = this.isPreOrderAllowed;
        return d.l("PromotionFragmentArgs(promotionId=", this.promotionId, ", shopId=", this.shopId, ", isCartEnabled=").append(z)
                .append(", isPreOrderAllowed=").append(z2).append(")").toString();
    }
}
