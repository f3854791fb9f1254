/*
 * Carries the required integer coupon id for the coupon screen, taken from a Bundle under the key
 * coupon_id. The equals, hashCode and toString methods use only this id.
 */
package ua.com.wl.presentation.screens.coupon;

import android.os.Bundle;

import androidx.appcompat.widget.l_2;
import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class CouponFragmentArgs implements NavArgs {
    public final int couponId;
    
    public static final CouponFragmentArgs fromBundle(Bundle bundle) {
        // If the check fails, the method throws instead of using Bundle.getInt's fallback of 0, so
        // an absent id never becomes coupon 0.
        if (BundleHelper.hasBundleKey(bundle, "bundle", CouponFragmentArgs.class, "coupon_id")) {
            int couponId = bundle.getInt("coupon_id");
            return new CouponFragmentArgs(couponId);
        }
        throw new IllegalArgumentException("Required argument \"coupon_id\" is missing and does not have an android:defaultValue");
    }
    
    public CouponFragmentArgs(int couponId) {
        this.couponId = couponId;
    }
    
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CouponFragmentArgs)) {
            return false;
        }
        CouponFragmentArgs couponFragmentArgs = (CouponFragmentArgs)object;
        return this.couponId == couponFragmentArgs.couponId;
    }
    
    @Override
    public int hashCode() {
        // Returns the id unchanged, so equal args hash alike; for example, coupon 7 hashes to 7.
        return this.couponId;
    }
    
    @Override
    public String toString() {
        return l_2.d("CouponFragmentArgs(couponId=", this.couponId, ")");
    }
}
