/*
 * Abstract binding holding a tab strip and a ViewPager2 page container, both stored as final
 * fields by the only constructor.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
  public final ViewPager2 pager;

  public final TabLayout tabs;

  /**
   * Tabs come before pager in the parameter list, which is the reverse of the field order.
   */
  public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabs = tabs;
  }
}
