/*
 * Shows ranks in two paired pagers, a title strip and a body, both filled from the view model's
 * ranks LiveData. The body observer picks the starting page. Each pager is passed to
 * makePagerNotScrollable with the other as its match pager, with scrolling off for the titles and
 * on for the body. Tapping a title moves the title pager. The decoration and observers are added
 * only when the binding is newly created. The toolbar gives back navigation, the destination label
 * as title, and an info menu that opens a bottom sheet.
 */
package ua.com.wl.presentation.screens.ranks

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import injection.Injectable
import navigation.currentBackStackEntry
import navigation.destinationLabel
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import app.ui.BaseBindingFragment
import viewpager.TitlesViewPagerTransformer
import viewpager.makePagerNotScrollable

import binding.RanksFragmentBinding

import ua.com.wl.dongustavo.R

@Injectable
class RanksFragment : BaseBindingFragment<RanksFragmentBinding, RanksFragmentVM>(), ToolbarContentHost, ScreenToolbarOwner {

    companion object {
        /**
         * The lowest page the body pager can start on when no rank is current or achieved.
         */
        const val FIRST_PAGE_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getViewModelId() = 8

    override fun getLayoutResId() = R.layout.fragment_ranks

    override fun createViewModel(savedInstanceState: Bundle?, binding: RanksFragmentBinding?): RanksFragmentVM {
        return ViewModelProvider(this, viewModelFactory).get(RanksFragmentVM::class.java)
    }

    /**
     * These adapters are fields of the fragment, so they keep their items when the view is
     * recreated, and a restored binding gets them back already filled.
     */
    val titleAdapter = RanksViewPagerAdapter()
    val contentAdapter = RankBodyAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every pager call uses a safe call, so a null binding skips the setup instead of
        // crashing.
        val viewPagerTitle = (binding as RanksFragmentBinding?)?.viewPager
        viewPagerTitle?.adapter = titleAdapter
        titleAdapter.onRankSelected = {
            viewPagerTitle?.setCurrentItem(it)
        }
        // Keeps one page on each side of the current title built, so the transformer can style the
        // neighbouring titles.
        viewPagerTitle?.offscreenPageLimit = 1
        viewPagerTitle?.setPageTransformer(TitlesViewPagerTransformer(requireContext()))
        val itemDecoration = ItemSpacingDecoration(
            requireContext(),
            R.dimen.viewpager_current_item_horizontal_margin
        )
        // A restored binding's pager keeps its decoration.
        if (!isBindingRestored) viewPagerTitle?.addItemDecoration(itemDecoration)
        // Scrolling is turned off for the title pager, which is given the body pager as its match.
        makePagerNotScrollable(
            isScrollable = false,
            viewPager = viewPagerTitle,
            matchPager = (binding as RanksFragmentBinding?)?.secondPager
        )

        val viewPagerBody = (binding as RanksFragmentBinding?)?.secondPager
        viewPagerBody?.adapter = contentAdapter
        // The body pager stays scrollable and is given the title pager as its match, so the
        // pairing runs both ways.
        makePagerNotScrollable(
            isScrollable = true,
            viewPager = viewPagerBody,
            matchPager = (binding as RanksFragmentBinding?)?.viewPager
        )

        if (!isBindingRestored) {
            // The observers use the fragment, not its view, as lifecycle owner, so they outlive a
            // view rebuild; the isBindingRestored guard stops them from being registered twice.
            viewModel?.apply {
                // Null rank values are ignored.
                ranks.observe(this@RanksFragment) {
                    it?.takeIf { it.isNotEmpty() }?.let { ranks ->
                        titleAdapter.setItems(ranks)
                    }
                }
                ranks.observe(this@RanksFragment) {
                    it?.takeIf { it.isNotEmpty() }?.let { ranks ->
                        contentAdapter.setItems(ranks)
                        // Each new list shows the current rank, else the last reached one, else the first page;
                        // the body pager has its items by now, and the titles follow it.
                        viewPagerBody?.setCurrentItem(ranks.indexOfFirst { rank -> rank.isCurrent }
                            .takeIf { i -> i >= 0 } ?: ranks.indexOfLast { rank -> rank.isAchieved }.coerceAtLeast(FIRST_PAGE_INDEX), false)
                    }
                }
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent =
        toolbarContent {
            navigationIcon {
                R.drawable.ic_nav_back
            }

            title {
                currentBackStackEntry?.destinationLabel
            }

            menu {
                R.menu.menu_info
            }

            navigationClick {
                View.OnClickListener {
                    findNavController().navigateUp()
                }
            }

            // Returns true only for the info item, to mark the click as handled; any other item
            // returns false.
            onMenuItemClick = {
                when (it.itemId) {
                    R.id.menu_item_info -> {
                        val activity = requireActivity()
                        val dialog = BottomSheetDialog(activity)
                        // Inflated with a null root because setContentView gives the view its
                        // parent inside the dialog.
                        val view = activity.layoutInflater.inflate(
                            R.layout.info_bottom_sheet_dialog, null
                        )
                        dialog.setContentView(view)
                        dialog.show()
                        true
                    }
                    else -> false
                }
            }
        }
}
