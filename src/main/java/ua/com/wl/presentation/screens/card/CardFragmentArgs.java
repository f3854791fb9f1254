/*
 * Navigation arguments for the card screen, holding one optional flag, navBackSupported, which
 * defaults to false. The no-argument constructor and fromBundle both fall back to false when no
 * value is given, so reading these arguments never throws for a missing key. Equality and hashing
 * use the flag alone.
 */
package ua.com.wl.presentation.screens.card;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class CardFragmentArgs implements NavArgs {
    public final boolean navBackSupported;

    public CardFragmentArgs() {
        this(false);
    }

    public CardFragmentArgs(boolean navBackSupported) {
        this.navBackSupported = navBackSupported;
    }

    public static final CardFragmentArgs fromBundle(Bundle bundle) {
        boolean navBackSupported;
        if (BundleHelper.hasBundleKey(bundle, "bundle", CardFragmentArgs.class, "nav_back_supported")) {
            // Read only after the helper reports the key present; otherwise false is used below.
            navBackSupported = bundle.getBoolean("nav_back_supported");
        } else {
            navBackSupported = false;
        }
        return new CardFragmentArgs(navBackSupported);
    }

    public int hashCode() {
        boolean navBackSupported = this.navBackSupported;
        // Gives 1 for true and 0 for false, consistent with equals comparing only this flag.
        if (navBackSupported) {
            return 1;
        }
        return navBackSupported ? 1 : 0;
    }

    public String toString() {
        return "CardFragmentArgs(navBackSupported=" + this.navBackSupported + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardFragmentArgs)) {
            return false;
        }
        return this.navBackSupported == ((CardFragmentArgs) other).navBackSupported;
    }
}
