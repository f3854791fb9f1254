/*
 * Carries the optional navBackSupported flag for the chains screen, which is true unless the
 * bundle holds nav_back_supported set to false. Equality, hashing and the string form depend only
 * on this flag.
 */
package ua.com.wl.presentation.screens.chains;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class ChainsFragmentArgs implements NavArgs {
    public final boolean navBackSupported;
    
    /**
     * Uses the same default of true that fromBundle applies when the key is absent.
     */
    public ChainsFragmentArgs() {
        this.navBackSupported = true;
    }
    
    public static final ChainsFragmentArgs fromBundle(Bundle bundle) {
        // The expression short-circuits: if the key check fails, the flag is true and the bundle
        // is never read. Otherwise the stored value is used, so an explicit false is the only way
        // to get false.
        boolean navBackSupported = !BundleHelper.hasBundleKey(bundle, "bundle", ChainsFragmentArgs.class, "nav_back_supported") || bundle.getBoolean("nav_back_supported");
        return new ChainsFragmentArgs(navBackSupported);
    }
    
    public ChainsFragmentArgs(boolean navBackSupported) {
        this.navBackSupported = navBackSupported;
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChainsFragmentArgs)) {
            return false;
        }
        ChainsFragmentArgs chainsFragmentArgs = (ChainsFragmentArgs)object;
        return this.navBackSupported == chainsFragmentArgs.navBackSupported;
    }
    
    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0. The following check leaves n unchanged, because n can
        // only be 0 or 1.
        int n = this.navBackSupported ? 1 : 0;
        if (n != 0) {
            n = 1;
        }
        return n;
    }
    
    @Override
    public String toString() {
        return "ChainsFragmentArgs(navBackSupported=" + this.navBackSupported + ")";
    }
}
