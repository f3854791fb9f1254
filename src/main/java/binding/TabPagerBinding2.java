/*
 * Abstract binding that keeps a layout's TabLayout and ViewPager2 in public final fields for
 * screen code to use directly; it has no variables or bound expressions.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabPagerBinding2(Object bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
