/*
 * Shows one order's receipt and its promotions, and lets the user rate the order or open a
 * promotion. The rate id from the navigation arguments goes into the view model factory's extras.
 * The same id is forwarded when the user navigates to the rating screen. The view model's order
 * LiveData drives onOrderChanged, which fills two adapters: receipt rows directly and promotions
 * as paging data. Swipe-to-refresh delegates to the view model, and promo clicks read the shop id
 * from the order currently held by that LiveData.
 */
package ua.com.wl.presentation.screens.order

import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import binding.FragmentOrderBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import rubric.RubricProgressData
import app.ui.BaseBindingFragment
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import injection.Injectable
import app.viewmodel.SignUpViewModelFactories
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dongustavo.R
import app.orderreceipt.OrderReceiptDto as OrderItem

@Injectable
class OrderFragment : BaseBindingFragment<FragmentOrderBinding, OrderFragmentVM>(), ToolbarContentHost {

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    private val navArgs by navArgs<OrderFragmentArgs>()
    private val orderItemsAdapter = OrderReceiptAdapter()
    private val promosAdapter = OrderPromosAdapter()
        .apply { promoClickListener = ::onPromoClicked }

    override fun getLayoutResId(): Int = R.layout.fragment_order

    // data binding variable id of the view model
    override fun getViewModelId(): Int = 8
    /**
     * The view model is scoped to this fragment, so the factory extras only matter when the view
     * model is first created.
     */
    override fun createViewModel(bundle: Bundle?, binding: FragmentOrderBinding): OrderFragmentVM {
        val extras = bundleOf(
            "rate_id" to navArgs.rateId
        )
        return ViewModelProvider(this, viewModelFactories.createFactory(extras))[OrderFragmentVM::class.java]
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        navigationClickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Refreshing only asks the view model to reload; the new order arrives through the
        // observer registered below.
        binding?.swipeRefresh?.setOnRefreshListener { viewModel?.refresh() }
        // The rating sent along is the value the rating view holds at click time, so a rating
        // already chosen here is carried to the rate screen.
        binding?.ratingView?.clicks(lifecycleScope) {
            findNavControllerOrNull(R.id.orderFragment)?.navigate(
                R.id.rateOrder,
                bundleOf("rate_id" to navArgs.rateId, "rating" to binding?.ratingView?.rating?.value)
            )
        }

        // Adapters are attached only when the binding is freshly created; a
        // restored binding skips this block. The order observer is tied to each new view lifecycle.
        if (!isBindingRestored) {
            binding?.receiptList?.adapter = orderItemsAdapter
            binding?.promosList?.adapter = promosAdapter
        }
        viewModel?.order?.observe(
            viewLifecycleOwner,
            Observer { item: OrderItem? -> onOrderChanged(item) }
        )
    }

    /**
     * Runs on every order emission, including null.
     */
    fun onOrderChanged(item: OrderItem?) {
                    val receipt = item
                    // A null order or one with no items yields an empty list.
                    val receiptItems = if (receipt != null && !receipt.items.isNullOrEmpty()) {
                        receipt.items
                            .map { receiptItem ->
                                receiptItem.run {
                                    // The discount flag is set only for a non-empty discount
                                    // price. The shown price falls back to the full total when
                                    // there is no discount. Cashback is truncated to a whole
                                    // number, so 12.7 becomes "12", and a missing value becomes an
                                    // empty string.
                                    OrderReceiptWrapper(
                                        product?.name,
                                        quantity,
                                        totalPrice,
                                        !discountTotalPrice.isNullOrEmpty(),
                                        (discountTotalPrice ?: totalPrice),
                                        cashBackAmountInBonuses?.toFloat()?.toInt()?.toString().orEmpty()
                                    )
                                }
                            }
                    } else {
                        emptyList()
                    }
                    // With no rows, setItems is not called, so the adapter keeps the list it
                    // already had.
                    if (receiptItems.isNotEmpty())
                        orderItemsAdapter.setItems(receiptItems)
                    if (!item?.promos.isNullOrEmpty()) {
                        // submitData suspends, so it runs in a coroutine tied to the fragment's
                        // lifecycle.
                        lifecycleScope.launch {
                            promosAdapter.submitData(PagingData.from(item?.promos.orEmpty()))
                        }
                    }
                }

    /**
     * If no order has loaded yet, shop id 0 is sent. Cart and pre-order are always switched off
     * for promos opened from here.
     */
    private fun onPromoClicked(promo: RubricProgressData) {
        findNavControllerOrNull(R.id.orderFragment)?.navigate(
            R.id.promo,
            bundleOf(
                "promotion_id" to promo.id,
                "shop_id" to (viewModel?.order?.value?.shopId ?: 0),
                "is_cart_enabled" to false,
                "is_pre_order_allowed" to false
            )
        )
    }
}
