/*
 * Passes the component and root view straight to the base binding, adding no views or variables of
 * its own.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** fragment_loyalty_onboarding: views only. */
public class FragmentLoyaltyOnboardingBinding extends StaticLayoutBinding {
    public FragmentLoyaltyOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
