/*
 * Declares the purchases screen's tab strip and pager, fixed at construction. A subclass resolves
 * them and supplies the binding logic.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** fragment_purchases' views: the Orders and Pre-orders tabs over their pager. */
public abstract class FragmentPurchasesBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * localFieldCount is passed straight to ViewDataBinding to size its observable slots.
     */
    public FragmentPurchasesBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
