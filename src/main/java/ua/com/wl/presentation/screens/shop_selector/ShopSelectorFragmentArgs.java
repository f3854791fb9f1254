/*
 * Navigation arguments for the shop selector. They hold one optional flag, nav_back_supported,
 * that defaults to true: the no-argument constructor uses it, and fromBundle falls back to it when
 * the key is absent.
 */
package ua.com.wl.presentation.screens.shop_selector;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class ShopSelectorFragmentArgs implements NavArgs {
    public final boolean navBackSupported;

    public ShopSelectorFragmentArgs() {
        this.navBackSupported = true;
    }

    public static final ShopSelectorFragmentArgs fromBundle(Bundle bundle) {
        boolean navBackSupported = true;
        // Only a key that is present overrides the default, so a bundle without it yields true.
        if (BundleHelper.hasBundleKey(bundle, "bundle", ShopSelectorFragmentArgs.class, "nav_back_supported")) {
            navBackSupported = bundle.getBoolean("nav_back_supported");
        }
        return new ShopSelectorFragmentArgs(navBackSupported);
    }

    public ShopSelectorFragmentArgs(boolean navBackSupported) {
        this.navBackSupported = navBackSupported;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShopSelectorFragmentArgs)) {
            return false;
        }
        // Two instances are equal exactly when their flags match.
        return this.navBackSupported == ((ShopSelectorFragmentArgs) object).navBackSupported;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, which keeps hashCode consistent with equals.
        return this.navBackSupported ? 1 : 0;
    }

    public String toString() {
        return "ShopSelectorFragmentArgs(navBackSupported=" + this.navBackSupported + ")";
    }
}
