package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

/** Links tabs to a pager; a() attaches them. */
public final class c_2 {
    private final TabLayoutMediator mediator;

    public c_2(TabLayout tabs, ViewPager2 pager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        mediator = new TabLayoutMediator(tabs, pager, strategy);
    }

    public void a() {
        mediator.attach();
    }
}
