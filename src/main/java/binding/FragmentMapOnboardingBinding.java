/*
 * Binds the map onboarding layout without any variables, leaving all binding behaviour to
 * StaticLayoutBinding, which this class only constructs.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** fragment_map_onboarding: views only. */
public class FragmentMapOnboardingBinding extends StaticLayoutBinding {
    public FragmentMapOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
