/*
 * Carries the splash screen's optional skip_splash flag. fromBundle falls back to false when the
 * key is absent, the same value the no-argument constructor sets, and equality, hashing and
 * toString all follow that one boolean.
 */
package ua.com.wl.presentation.screens.auth.splash;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class SplashFragmentArgs implements NavArgs {
    public final boolean skipSplash;

    public SplashFragmentArgs() {
        this.skipSplash = false;
    }

    public static final SplashFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        // Unlike the sign-up phone number, a missing key here is not an error.
        if (BundleHelper.hasBundleKey(bundle, "bundle", SplashFragmentArgs.class, "skip_splash")) {
            z = bundle.getBoolean("skip_splash");
        } else {
            z = false;
        }
        return new SplashFragmentArgs(z);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SplashFragmentArgs) || this.skipSplash != ((SplashFragmentArgs) other).skipSplash) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean z = this.skipSplash;
        // The copy into z2 leaves the value as it was, so the hash is 1 for true and 0 for false.
        boolean z2 = z;
        if (z) {
            z2 = true;
        }
        return z2 ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SplashFragmentArgs(skipSplash=" + this.skipSplash + ")";
    }

    public SplashFragmentArgs(boolean z) {
        this.skipSplash = z;
    }
}
