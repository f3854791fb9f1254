/*
 * Shows the promotion filter screen. It copies the incoming filter from the navigation arguments
 * and checks the radio buttons that match it. The two check listeners then replace the filter as
 * the user changes choices. The apply button publishes the current filter as the
 * "promotion_filter" navigation result and pops back, while the toolbar close icon only pops back.
 * onCreate sets filter and onCreateView sets binding, and onViewCreated reads both.
 */
package ua.com.wl.presentation.screens.promotions.filter

import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.setNavigationResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.filter.OrderFilterBindingBase
import base.BaseFragment
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.dongustavo.R

class PromotionsFilterFragment : BaseFragment(), ToolbarContentHost, ScreenToolbarOwner {

    companion object {
        const val defaultValue = 0
    }

    private val navArgs: PromotionsFilterFragmentArgs by navArgs()
    /**
     * The check listeners reassign this with copies, because PromotionsFilter's fields are
     * read-only.
     */
    lateinit var filter: PromotionsFilter
    lateinit var binding: OrderFilterBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filter = navArgs.filter.copy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_promotions_filter, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Buttons are checked before the listeners are attached below, so this initial setup does
        // not rewrite the filter. A null ordering leaves the sort group unchecked.
        when (filter.promoOrderBy) {
            PromoOrderBy.PERCENT_DESC -> binding.percentRadioButton.isChecked = true
            PromoOrderBy.ACTIVE_DATE -> binding.activeDateRadioButton.isChecked = true
            else -> {}
        }
        when (filter.promoType) {
            null -> binding.allTypesRadioButton.isChecked = true
            PromoType.OFFER_DISCOUNT -> binding.offerDiscountRadioButton.isChecked = true
            PromoType.OFFER_CASH_BACK -> binding.offerCashBackRadioButton.isChecked = true
            PromoType.RECEIPT_DISCOUNT -> binding.receiptDiscountRadioButton.isChecked = true
            PromoType.RECEIPT_CASH_BACK -> binding.receiptCashBackRadioButton.isChecked = true
            PromoType.CATEGORY_DISCOUNT -> binding.categoryDiscountRadioButton.isChecked = true
            PromoType.CATEGORY_CASH_BACK -> binding.categoryCashbackRadioButton.isChecked = true
            else -> {}
        }
        binding.orderByGroup.setOnCheckedChangeListener(PromoOrderByCheckListener(this))
        binding.promoTypeGroup.setOnCheckedChangeListener(PromoTypeCheckListener(this))
        // On click, the result is set first and the screen is popped after, so the newest filter
        // the listeners stored is the one sent.
        clicks(binding.applyButton, 0L, 0L, true, lifecycleScope, { _, _ ->
            setNavigationResult("promotion_filter", filter)
            findNavController().popBackStack()
        }, 3)
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
            navigationIcon { R.drawable.ic_nav_close }
            // The title comes from the label of the current back-stack destination.
            title { currentBackStackEntry?.destinationLabel }
            navigationClick { View.OnClickListener { findNavController().popBackStack() } }
        }
}
