/*
 * Shows one static onboarding page: the fragment has no logic and only inflates its layout.
 */
package onboarding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dongustavo.R;

public final class LoyaltyOnboardingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.i(inflater, "inflater");
        // Passes false for attachToRoot because the fragment manager adds the returned view to
        // container itself.
        return inflater.inflate(
                R.layout.fragment_loyalty_onboarding,
                container,
                false
        );
    }
}
