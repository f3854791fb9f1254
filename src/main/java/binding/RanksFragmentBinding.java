/*
 * Abstract base for the ranks screen's binding, keeping a frame layout, two ViewPager2 pagers and
 * the RanksFragmentVM.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ua.com.wl.presentation.screens.ranks.RanksFragmentVM;

public abstract class RanksFragmentBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ViewPager2 secondPager;
    public final ViewPager2 viewPager;
    public RanksFragmentVM vm;

    /**
     * frameRoot is the binding's root, passed to super, while frameLayout is stored separately;
     * viewPager precedes secondPager in the arguments.
     */
    public RanksFragmentBinding(Object o, View frameRoot, int i, FrameLayout frameLayout, ViewPager2 viewPager, ViewPager2 secondPager) {
        super(o, frameRoot, i);
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
        this.secondPager = secondPager;
    }
}
