/*
 * Carries the search-offers screen's navigation arguments, shopId and isCartEnabled. They are read
 * from a Bundle with defaults 0 and false and compared by value.
 */
package ua.com.wl.presentation.screens.offers.search;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class SearchOffersFragmentArgs implements NavArgs {
    public final int shopId;
    public final boolean isCartEnabled;

    public SearchOffersFragmentArgs() {
        this(0, false);
    }

    /**
     * Missing keys keep the defaults: a bundle holding only is_cart_enabled = true yields shopId 0
     * and isCartEnabled true. shop_id is checked through BundleHelper.hasBundleKey, and
     * is_cart_enabled directly with containsKey.
     */
    public static final SearchOffersFragmentArgs fromBundle(Bundle bundle) {
        int i = 0;
        if (BundleHelper.hasBundleKey(bundle, "bundle", SearchOffersFragmentArgs.class, "shop_id")) {
            i = bundle.getInt("shop_id");
        }
        boolean z = false;
        if (bundle.containsKey("is_cart_enabled")) {
            z = bundle.getBoolean("is_cart_enabled");
        }
        return new SearchOffersFragmentArgs(i, z);
    }

    public SearchOffersFragmentArgs(int i, boolean z) {
        this.shopId = i;
        this.isCartEnabled = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchOffersFragmentArgs)) {
            return false;
        }
        SearchOffersFragmentArgs searchOffersFragmentArgs = (SearchOffersFragmentArgs) obj;
        if (this.shopId != searchOffersFragmentArgs.shopId) {
            return false;
        }
        return this.isCartEnabled == searchOffersFragmentArgs.isCartEnabled;
    }

    @Override
    public int hashCode() {
        // Example: shopId 5 with the cart enabled gives 5 * 31 + 1 = 156. Equal arguments match on
        // both fields and so hash alike.
        int i = this.shopId * 31;
        boolean z = this.isCartEnabled;
        if (z) {
            z = true;
        }
        return i + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SearchOffersFragmentArgs(shopId=" + this.shopId + ", isCartEnabled=" + this.isCartEnabled + ")";
    }
}
