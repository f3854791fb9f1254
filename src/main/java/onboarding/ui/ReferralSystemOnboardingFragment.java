/*
 * A plain onboarding page: onCreateView inflates the referral layout and returns it with no
 * further setup.
 */
package onboarding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dongustavo.R;

public final class ReferralSystemOnboardingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.i(inflater, "inflater");
        // Passes attachToRoot false, since the fragment manager attaches the returned view to
        // container after this method returns.
        return inflater.inflate(
                R.layout.
                fragment_referral_system_onboarding,
                container,
                false
        );
    }
}
