/*
 * Carries the single required filter argument of the promotions filter screen. fromBundle checks
 * three things in order: that the key is present, that PromotionsFilter is Parcelable or
 * Serializable, and that the stored value is not null. It throws on the first check that fails.
 * Equality, hash and text form all rest on the filter alone.
 */
package ua.com.wl.presentation.screens.promotions.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.e_2;

import java.io.Serializable;

import app.injection.BundleHelper;

public final class PromotionsFilterFragmentArgs implements e_2 {
    public final PromotionsFilter filter;

    public PromotionsFilterFragmentArgs(PromotionsFilter filter) {
        this.filter = filter;
    }

    public static final PromotionsFilterFragmentArgs fromBundle(Bundle bundle) {
        if (!BundleHelper.hasBundleKey(bundle, "bundle", PromotionsFilterFragmentArgs.class, "filter")) {
            throw new IllegalArgumentException("Required argument \"filter\" is missing and does not have an android:defaultValue");
        }
        // Checks the type, not the value, so if PromotionsFilter implemented neither interface
        // this would fail the same way for every bundle.
        if (!Parcelable.class.isAssignableFrom(PromotionsFilter.class)
                && !Serializable.class.isAssignableFrom(PromotionsFilter.class)) {
            throw new UnsupportedOperationException(androidx.activity.result.d.f(PromotionsFilter.class.getName(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Reads the value with the untyped get and then casts it, so a value of another type under
        // this key throws ClassCastException.
        PromotionsFilter filter = (PromotionsFilter) bundle.get("filter");
        if (filter == null) {
            throw new IllegalArgumentException("Argument \"filter\" is marked as non-null but was passed a null value.");
        }
        return new PromotionsFilterFragmentArgs(filter);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionsFilterFragmentArgs)) {
            return false;
        }
        return com.facebook.appevents.ml.e_2.c(this.filter, ((PromotionsFilterFragmentArgs) obj).filter);
    }

    @Override
    public int hashCode() {
        return this.filter.hashCode();
    }

    @Override
    public String toString() {
        return "PromotionsFilterFragmentArgs(filter=" + this.filter + ")";
    }
}
