package ua.com.wl.presentation.screens.ranks

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog

import javax.inject.Inject

import lifecycle.ScreenLifecycle
import navigation.currentBackStackEntry
import navigation.destinationTitle
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import app.ui.BaseBindingFragment
import app.ui.BaseViewModel
import viewpager.TitlesViewPagerTransformer
import viewpager.makePagerNotScrollable

import binding.RanksFragmentBinding

import ua.com.wl.dongustavo.R

@ScreenLifecycle
class RanksFragment : BaseBindingFragment(), ToolbarContentHost, ScreenToolbarOwner {

    companion object {
        private const val FIRST_PAGE_INDEX = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val viewModelId: Int
        get() = 8

    override val layoutResId: Int
        get() = R.layout.fragment_ranks

    override fun createViewModel(savedInstanceState: Bundle?, binding: ViewDataBinding): BaseViewModel {
        // The cast throws ClassCastException if the layout produces a different binding type.
        binding as RanksFragmentBinding
        return ViewModelProvider(this, viewModelFactory).get(RanksFragmentVM::class.java)
    }

    private val titleAdapter = RanksViewPagerAdapter()
    private val contentAdapter = RankBodyAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewPagerTitle = (binding as RanksFragmentBinding?)?.viewPager
        viewPagerTitle?.adapter = titleAdapter
        // Tapping a title moves the title pager to that position.
        titleAdapter.onRankSelected = {
            viewPagerTitle?.setCurrentItem(it)
        }
        // Keeps one neighbouring page on each side laid out for the page transformer.
        viewPagerTitle?.offscreenPageLimit = 1
        viewPagerTitle?.setPageTransformer(TitlesViewPagerTransformer(requireContext()))
        val itemDecoration = ItemSpacingDecoration(
            context = requireContext(),
            horizontalMarginDimenRes = R.dimen.viewpager_current_item_horizontal_margin
        )
        viewPagerTitle?.addItemDecoration(itemDecoration)
        // The titles cannot be swiped; this pager is paired with the body pager, which stays
        // scrollable and is paired back to the titles below.
        makePagerNotScrollable(
            isScrollable = false,
            viewPager = viewPagerTitle,
            matchPager = (binding as RanksFragmentBinding?)?.secondPager
        )

        val viewPagerBody = (binding as RanksFragmentBinding?)?.secondPager
        viewPagerBody?.adapter = contentAdapter
        makePagerNotScrollable(
            isScrollable = true,
            viewPager = viewPagerBody,
            matchPager = (binding as RanksFragmentBinding?)?.viewPager
        )

        // Observers are added only for a fresh binding, never again when the binding is restored.
        if (!isBindingRestored) {
            (viewModel as RanksFragmentVM?)?.apply {
                // Both observers end with the view lifecycle; null rank values are ignored.
                rank?.observe(viewLifecycleOwner) {
                    it?.let { rank ->
                        titleAdapter.submitList(rank.slogans)
                        // Each new rank resets the selected title to the first page.
                        titleAdapter.currentIndex = FIRST_PAGE_INDEX
                    }
                }
                rank?.observe(viewLifecycleOwner) {
                    it?.let { rank ->
                        contentAdapter.submitList(rank.promoList)
                    }
                }
            }
        }
    }

    override val toolbarContent: ToolbarContent
        get() = com.facebook.internal.e_2.w0 {
            leftButtonIcon {
                R.drawable.ic_nav_back
            }

            headerText {
                currentBackStackEntry()?.destinationTitle()
            }

            rightButtonsMenu {
                R.menu.menu_info
            }

            leftButtonAction {
                View.OnClickListener {
                    findNavController().l()
                }
            }

            optionsMenuSelector = {
                when (it.itemId) {
                    R.id.menu_item_info -> {
                        val activity = requireActivity()
                        val dialog = BottomSheetDialog(activity)
                        // With a null parent, the root layout_* attributes of the sheet layout are
                        // not applied at inflation.
                        val view = activity.layoutInflater.inflate(
                            R.layout.info_bottom_sheet_dialog, null
                        )
                        dialog.setContentView(view)
                        dialog.show()
                        // True marks the item handled; any other item returns false so it can be
                        // handled elsewhere.
                        true
                    }
                    else -> false
                }
            }
        }
}
