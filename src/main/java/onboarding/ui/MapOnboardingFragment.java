/*
 * A static onboarding page whose only work is inflating its layout when the view is requested.
 */
package onboarding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dongustavo.R;

public final class MapOnboardingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.i(inflater, "inflater");
        // Uses container for layout parameters but does not attach the view; the fragment manager
        // attaches it.
        return inflater.inflate(
                R.layout.fragment_map_onboarding,
                container,
                false
        );
    }
}
