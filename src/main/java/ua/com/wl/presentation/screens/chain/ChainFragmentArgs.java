/*
 * Carries the required integer chain id for the chain screen, read from a Bundle under the key
 * chain_id. Equality, hashing and the string form all depend only on that id.
 */
package ua.com.wl.presentation.screens.chain;

import android.os.Bundle;

import androidx.appcompat.widget.l_2;
import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class ChainFragmentArgs implements NavArgs {
    public final int chainId;
    
    public static final ChainFragmentArgs fromBundle(Bundle bundle) {
        // When this check fails, the method throws rather than taking Bundle.getInt's fallback of
        // 0, so a missing id cannot turn into chain 0.
        if (BundleHelper.hasBundleKey(bundle, "bundle", ChainFragmentArgs.class, "chain_id")) {
            int chainId = bundle.getInt("chain_id");
            return new ChainFragmentArgs(chainId);
        }
        throw new IllegalArgumentException("Required argument \"chain_id\" is missing and does not have an android:defaultValue");
    }
    
    public ChainFragmentArgs(int chainId) {
        this.chainId = chainId;
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChainFragmentArgs)) {
            return false;
        }
        ChainFragmentArgs chainFragmentArgs = (ChainFragmentArgs)object;
        return this.chainId == chainFragmentArgs.chainId;
    }
    
    @Override
    public int hashCode() {
        // The id itself is the hash, which stays consistent with equals; for example, chain 42
        // hashes to 42.
        return this.chainId;
    }
    
    @Override
    public String toString() {
        return l_2.d("ChainFragmentArgs(chainId=", this.chainId, ")");
    }
}
