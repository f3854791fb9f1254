/*
 * Supplies a fixed onboarding page: onCreateView inflates the layout and returns it unchanged.
 */
package onboarding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dongustavo.R;

public final class MenuOnboardingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.i(inflater, "inflater");
        // Passes attachToRoot false, since attaching the view to container is left to the fragment
        // manager.
        return inflater.inflate(
                R.layout.fragment_menu_onboarding,
                container,
                false
        );
    }
}
