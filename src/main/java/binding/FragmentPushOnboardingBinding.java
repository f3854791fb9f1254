/*
 * Binds the push-notification onboarding layout without any variables, leaving all behaviour to
 * StaticLayoutBinding.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** fragment_push_onboarding: views only. */
public class FragmentPushOnboardingBinding extends StaticLayoutBinding {
    public FragmentPushOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
