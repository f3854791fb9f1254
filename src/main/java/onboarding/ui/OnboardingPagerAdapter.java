/*
 * Feeds a ViewPager2 with pages from a fragment list built by the caller. The page count is the
 * list size, and each position maps to the list entry at that index.
 */
package onboarding.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.facebook.appevents.ml.e_2;

import java.util.ArrayList;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {

    public final ArrayList<Fragment> fragments;

    public OnboardingPagerAdapter(ArrayList<Fragment> fragments, FragmentManager fragmentManager,
                                  Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than creating a new one. A position outside 0..size-1
        // makes ArrayList.get throw IndexOutOfBoundsException.
        Object fragment = fragments.get(position);
        e_2.g(fragment, "fragmentList[position]");
        return (Fragment) fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

}
