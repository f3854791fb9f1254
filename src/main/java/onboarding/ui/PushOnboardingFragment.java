/*
 * Presents a static onboarding page; the only work done is inflating its layout for the fragment's
 * view.
 */
package onboarding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.appevents.ml.e_2;

import ua.com.wl.dongustavo.R;

public final class PushOnboardingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.i(inflater, "inflater");
        // Gives false for attachToRoot, so container only supplies layout parameters and the
        // fragment manager adds the view.
        return inflater.inflate(
                R.layout.fragment_push_onboarding,
                container,
                false
        );
    }
}
