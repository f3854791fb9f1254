/*
 * Navigation arguments for the shop screen. They carry one required int, shop_id. fromBundle reads
 * it, and equals, hashCode and toString all depend on that single value.
 */
package ua.com.wl.presentation.screens.shop;

import android.os.Bundle;

import androidx.appcompat.widget.l_2;

import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class ShopFragmentArgs implements NavArgs {
    public final int shopId;

    public ShopFragmentArgs(int shopId) {
        this.shopId = shopId;
    }

    public static final ShopFragmentArgs fromBundle(Bundle bundle) {
        // A missing key throws, because shop_id has no default value.
        if (!BundleHelper.hasBundleKey(bundle, "bundle", ShopFragmentArgs.class, "shop_id")) {
            throw new IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue");
        }
        // If the key holds a value that is not an int, Bundle.getInt returns 0.
        int shopId = bundle.getInt("shop_id");
        return new ShopFragmentArgs(shopId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ShopFragmentArgs && this.shopId == ((ShopFragmentArgs) other).shopId;
    }

    public int hashCode() {
        // Equal ids give equal hashes, which keeps hashCode consistent with equals.
        return this.shopId;
    }

    public String toString() {
        return l_2.d("ShopFragmentArgs(shopId=", this.shopId, ")");
    }
}
