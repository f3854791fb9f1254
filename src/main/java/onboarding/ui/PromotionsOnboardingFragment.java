/*
 * One static onboarding page: the fragment adds no behavior and returns its inflated layout from
 * onCreateView.
 */
package onboarding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dongustavo.R;

public final class PromotionsOnboardingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.i(inflater, "inflater");
        // Passes false for attachToRoot because the fragment manager, not inflate, puts the
        // returned view into container.
        return inflater.inflate(
                R.layout.fragment_promotions_onboarding,
                container,
                false
        );
    }
}
