/*
 * Wraps the required int navigation argument pre_order_id for the pre-order screen and restores it
 * from a Bundle. Two instances are equal exactly when their preOrderId values match, and the hash
 * is that id.
 */
package ua.com.wl.presentation.screens.pre_order;

import android.os.Bundle;

import androidx.appcompat.widget.l_2;
import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class PreOrderFragmentArgs implements NavArgs {
    public final int preOrderId;

    public PreOrderFragmentArgs(int preOrderId) {
        this.preOrderId = preOrderId;
    }

    /**
     * The key is checked before getInt because getInt yields 0 for a missing key. A bundle without
     * pre_order_id throws IllegalArgumentException, while one holding 42 gives preOrderId 42.
     */
    public static final PreOrderFragmentArgs fromBundle(Bundle bundle) {
        if (BundleHelper.hasBundleKey(bundle, "bundle", PreOrderFragmentArgs.class, "pre_order_id")) {
            return new PreOrderFragmentArgs(bundle.getInt("pre_order_id"));
        }
        throw new IllegalArgumentException("Required argument \"pre_order_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PreOrderFragmentArgs) && this.preOrderId == ((PreOrderFragmentArgs) obj).preOrderId;
    }

    @Override
    public int hashCode() {
        return this.preOrderId;
    }

    @Override
    public String toString() {
        return l_2.d("PreOrderFragmentArgs(preOrderId=", this.preOrderId, ")");
    }
}
