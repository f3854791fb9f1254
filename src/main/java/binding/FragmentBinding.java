/*
 * Holds the views of an onboarding screen: a close button, a further button, a pager and its tabs.
 * It is abstract and only keeps the views handed to its constructor; subclasses supply them.
 */
package binding;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBinding extends ViewDataBinding {
    public final AppCompatImageView closeOnboardingBtn;
    public final MaterialButton furtherButton;
    public final ViewPager2 onboardingViewPager;
    public final TabLayout tabLayoutPager;

    public FragmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView closeOnboardingBtn, MaterialButton furtherButton, ViewPager2 onboardingViewPager, TabLayout tabLayoutPager) {
        // localFieldCount goes to the base binding, which sizes its list of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.closeOnboardingBtn = closeOnboardingBtn;
        this.furtherButton = furtherButton;
        this.onboardingViewPager = onboardingViewPager;
        this.tabLayoutPager = tabLayoutPager;
    }
}
