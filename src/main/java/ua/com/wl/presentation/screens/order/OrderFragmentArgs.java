/*
 * Holds the single required int navigation argument rate_id for the order screen and rebuilds it
 * from a Bundle. Equality, hash and text form depend only on rateId, so two instances with the
 * same id are interchangeable.
 */
package ua.com.wl.presentation.screens.order;

import android.os.Bundle;

import androidx.appcompat.widget.l_2;

import app.injection.BundleHelper;

public final class OrderFragmentArgs implements androidx.navigation.NavArgs {
    public final int rateId;

    public OrderFragmentArgs(int rateId) {
        this.rateId = rateId;
    }

    /**
     * Reads rate_id only after BundleHelper confirms the key is present. No default is declared,
     * so a missing key fails with IllegalArgumentException instead of quietly yielding 0 from
     * getInt.
     */
    public static final OrderFragmentArgs fromBundle(Bundle bundle) {
        if (BundleHelper.hasBundleKey(bundle, "bundle", OrderFragmentArgs.class, "rate_id")) {
            return new OrderFragmentArgs(bundle.getInt("rate_id"));
        }
        throw new IllegalArgumentException("Required argument \"rate_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OrderFragmentArgs) && this.rateId == ((OrderFragmentArgs) obj).rateId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so rateId 7 hashes to 7, which agrees with equals comparing
        // only rateId.
        return this.rateId;
    }

    @Override
    public String toString() {
        return l_2.d("OrderFragmentArgs(rateId=", this.rateId, ")");
    }
}
