/*
 * Carries the city_id navigation argument into the cities filter screen, reading it from a Bundle
 * and falling back to -1 when the key is absent. Equality, hash and text form all depend only on
 * cityId.
 */
package ua.com.wl.presentation.screens.establishments.filter;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.injection.BundleHelper;

public final class CitiesFilterFragmentArgs implements NavArgs {

    public final int cityId;

    public CitiesFilterFragmentArgs() {
        this.cityId = -1;
    }

    public CitiesFilterFragmentArgs(int cityId) {
        this.cityId = cityId;
    }

    public static final CitiesFilterFragmentArgs fromBundle(Bundle bundle) {
        // -1 means no city was passed, the same value the no-argument constructor uses.
        int cityId = -1;
        if (BundleHelper.hasBundleKey(bundle, "bundle", CitiesFilterFragmentArgs.class, "city_id")) {
            cityId = bundle.getInt("city_id");
        }
        return new CitiesFilterFragmentArgs(cityId);
    }

    @Override
    public boolean equals(Object object) {
        if ((object != null) && (object instanceof CitiesFilterFragmentArgs)) {
            CitiesFilterFragmentArgs another = (CitiesFilterFragmentArgs) object;
            return (this.cityId == another.cityId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, which stays consistent with equals comparing only cityId.
        return this.cityId;
    }

    @Override
    public String toString() {
        return "CitiesFilterFragmentArgs(cityId=" + cityId + ")";
    }

}
