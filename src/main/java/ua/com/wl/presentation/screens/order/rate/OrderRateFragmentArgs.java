/*
 * Carries the required int navigation argument rate_id for the order-rating screen, built either
 * directly or from a Bundle. Equality, hashing and toString all depend only on rateId.
 */
package ua.com.wl.presentation.screens.order.rate;

import android.os.Bundle;

import androidx.appcompat.widget.l_2;
import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class OrderRateFragmentArgs implements NavArgs {
    public final int rateId;

    public OrderRateFragmentArgs(int rateId) {
        this.rateId = rateId;
    }

    /**
     * Bundle.getInt would return 0 for an absent key, so presence is checked first. A missing
     * rate_id raises IllegalArgumentException rather than producing an id of 0.
     */
    public static final OrderRateFragmentArgs fromBundle(Bundle bundle) {
        if (BundleHelper.hasBundleKey(bundle, "bundle", OrderRateFragmentArgs.class, "rate_id")) {
            return new OrderRateFragmentArgs(bundle.getInt("rate_id"));
        }
        throw new IllegalArgumentException("Required argument \"rate_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OrderRateFragmentArgs) && this.rateId == ((OrderRateFragmentArgs) obj).rateId;
    }

    @Override
    public int hashCode() {
        return this.rateId;
    }

    @Override
    public String toString() {
        return l_2.d("OrderRateFragmentArgs(rateId=", this.rateId, ")");
    }
}
