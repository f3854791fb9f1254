/*
 * Supplies one pager page per offer rubric. Each page is a fresh RubricOffersFragment that is told
 * through its arguments which shop and rubric to show.
 */
package ua.com.wl.presentation.screens.offers.rubrics;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import offers.OffersRubricResponse;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;

public final class RubricsPagerAdapter extends FragmentStateAdapter {
    public final List<OffersRubricResponse> rubrics;
    public final int shopId;

    /**
     * The list is kept as given, and the same shopId is shared by every page.
     */
    public RubricsPagerAdapter(RubricsFragment rubricsFragment, List<OffersRubricResponse> list, int i) {
        super(rubricsFragment);
        this.rubrics = list;
        this.shopId = i;
    }

    @Override
    public Fragment createFragment(int i) {
        int shopId = this.shopId;
        // Example: at position 1 the page gets shop_id = shopId and rubric_id = the id of
        // rubrics.get(1).
        int id = this.rubrics.get(i).getId();
        Fragment rubricOffersFragment = new RubricOffersFragment();
        rubricOffersFragment.setArguments(BundleKt.bundleOf(new Pair("shop_id", Integer.valueOf(shopId)), new Pair("rubric_id", Integer.valueOf(id))));
        return rubricOffersFragment;
    }

    @Override
    public int getItemCount() {
        return this.rubrics.size();
    }
}
