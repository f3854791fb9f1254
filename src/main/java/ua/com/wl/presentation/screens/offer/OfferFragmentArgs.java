/*
 * Holds the offer screen's four navigation arguments and rebuilds them from a Bundle. offer_id is
 * required, while shop_id, is_cart_enabled and is_pre_order_allowed fall back to 0, false and
 * false when their keys are absent. equals compares all four fields, and hashCode folds the same
 * fields in the same order with multiplier 31, so equal arguments hash alike.
 */
package ua.com.wl.presentation.screens.offer;

import android.os.Bundle;

import androidx.activity.result.d;
import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class OfferFragmentArgs implements NavArgs {
    public final boolean isCartEnabled;
    public final boolean isPreOrderAllowed;
    public final int offerId;
    public final int shopId;

    public static final OfferFragmentArgs fromBundle(Bundle bundle) {
        // Only offer_id is required; each other key is tested with containsKey on its own, so a
        // Bundle holding just offer_id 7 yields offerId 7, shopId 0 and both flags false.
        if (BundleHelper.hasBundleKey(bundle, "bundle", OfferFragmentArgs.class, "offer_id")) {
            return new OfferFragmentArgs(bundle.getInt("offer_id"), bundle.containsKey("shop_id") ? bundle.getInt("shop_id") : 0, bundle.containsKey("is_cart_enabled") ? bundle.getBoolean("is_cart_enabled") : false, bundle.containsKey("is_pre_order_allowed") ? bundle.getBoolean("is_pre_order_allowed") : false);
        }
        throw new IllegalArgumentException("Required argument \"offer_id\" is missing and does not have an android:defaultValue");
    }

    public OfferFragmentArgs(int offerId, int shopId, boolean isCartEnabled, boolean isPreOrderAllowed) {
        this.offerId = offerId;
        this.shopId = shopId;
        this.isCartEnabled = isCartEnabled;
        this.isPreOrderAllowed = isPreOrderAllowed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OfferFragmentArgs)) {
            return false;
        }
        OfferFragmentArgs offerFragmentArgs = (OfferFragmentArgs) obj;
        if (this.offerId != offerFragmentArgs.offerId) {
            return false;
        }
        if (this.shopId != offerFragmentArgs.shopId) {
            return false;
        }
        if (this.isCartEnabled != offerFragmentArgs.isCartEnabled) {
            return false;
        }
        if (this.isPreOrderAllowed != offerFragmentArgs.isPreOrderAllowed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Booleans count as 1 or 0: for offerId 5, shopId 2, cart enabled and pre-order not
        // allowed, result is (5*31+2)*31 = 4867, combined is (4867+1)*31 = 150908, and the hash is
        // 150908 + 0.
        int result = ((this.offerId * 31) + this.shopId) * 31;
        int preOrderHash = 1;
        boolean cartEnabled = this.isCartEnabled;
        int cartHash = cartEnabled ? 1 : 0;
        int combined = (result + cartHash) * 31;
        boolean preOrderAllowed = this.isPreOrderAllowed;
        // preOrderHash starts at 1 and is reset to 0 only when pre-order is not allowed, giving
        // the same 1-or-0 mapping as cartHash.
        if (!preOrderAllowed) {
            preOrderHash = preOrderAllowed ? 1 : 0;
        }
        return combined + preOrderHash;
    }

    @Override
    public String toString() {
        return d.l("OfferFragmentArgs(offerId=", this.offerId, ", shopId=", this.shopId, ", isCartEnabled=").append(this.isCartEnabled)
                .append(", isPreOrderAllowed=").append(this.isPreOrderAllowed).append(")").toString();
    }
}
