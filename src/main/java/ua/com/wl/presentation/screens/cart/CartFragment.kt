/*
 * Cart screen that shows the view model's cart offers in a list, opens an offer's details on click
 * and sends quantity changes back to CartFragmentVM. Cart items arrive through LiveData, and
 * submitCartItems diffs them into CartAdapter. An empty or null list clears the cart and drops the
 * activity's "data_string" extra. The toolbar's clear action and the checkout button both go
 * through the navigation controller found by the cart fragment id. Clearing first asks for
 * confirmation in a dialog, then calls clearCart again to do the work.
 */
package ua.com.wl.presentation.screens.cart

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import analytics.AnalyticsTracker
import app.ui.BaseBindingFragment
import binding.CartFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import injection.Injectable
import offers2.Offer
import navigation.destinationLabel
import navigation.findNavControllerById
import navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.widgets.addDivider
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.setSpacing
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.views.adapters.ListDiffCallback
import ua.com.wl.utils.DialogFactory
import ui.BottomNavigationController
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent

@Injectable
class CartFragment : BaseBindingFragment<CartFragmentBinding, CartFragmentVM>(), ToolbarContentHost, ScreenToolbarOwner {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Set in onAttach. It is null when the attaching context is not a BottomNavigationController.
     */
    @JvmField
    var host: BottomNavigationController? = null

    /**
     * Kept so a new clear request can dismiss a dialog that is still showing before it opens
     * another.
     */
    private var clearDialog: MaterialDialog? = null

    override fun getViewModelId() = 8

    override fun getLayoutResId() = R.layout.fragment_cart

    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: CartFragmentBinding
    ): CartFragmentVM {
        // The provider is scoped to this fragment, so the same view model instance outlives
        // configuration changes.
        return ViewModelProvider(this, viewModelFactory).get(CartFragmentVM::class.java)
    }

    /**
     * The adapter is built when the fragment is constructed. Its lambdas read viewModel only when
     * a click happens, after the view model exists.
     */
    private val cartAdapter = CartAdapter().apply {
        onItemClickListener = { item ->
            lifecycleScope.launchWhenResumed {
                findNavControllerById(R.id.cartFragment)?.apply {
                    val args = Bundle().apply {
                        putInt("offer_id", item.id)
                        // Falls back to shop id 0 when there is no view model or no shop.
                        putInt("shop_id", viewModel?.fetchShop()?.id ?: 0)
                        putBoolean("is_cart_enabled", false)
                        putBoolean("is_pre_order_allowed", true)
                    }
                    navigate(R.id.offer, args)
                }
            }
        }

        onIncreaseListener = { item ->
            viewModel?.incOfferPreOrderCounter(item.id, item.weightUnit)
        }

        onDecreaseListener = { item ->
            if (item.sequence == 1) {
                analytics.trackOfferRemoved(item.id, item.name ?: "")
            }

            viewModel?.decOfferPreOrderCounter(item.id, item.weightUnit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.apply {
            trackScreenOpened()
        }

        binding?.apply {
            checkoutButton
                .clicks(lifecycleScope) {
                    findNavControllerById(R.id.cartFragment)?.apply {
                        navigate(R.id.ordering, Bundle())
                    }
                }
        }

        viewModel?.messages?.observe(viewLifecycleOwner, FragmentObserver(this, 0))

        // Spacing, the divider, the adapter and the cartItems observer are set up only for a fresh
        // binding, so decorations are not stacked again on a restored one.
        if (!isBindingRestored) {
            binding?.cartList?.run {
                setSpacing(
                    horizontal = requireContext().resources.getDimensionPixelSize(R.dimen.unit_dp_16),
                    vertical = requireContext().resources.getDimensionPixelSize(R.dimen.unit_dp_16),
                    between = requireContext().resources.getDimensionPixelSize(R.dimen.unit_dp_16))

                addDivider(R.drawable.shape_divider_small, isHorizontal = true)
            }

            binding?.cartList?.adapter = cartAdapter

            viewModel?.cartItems?.observe(
                this,
                Observer { items -> submitCartItems(items) }
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The safe cast leaves host null instead of throwing.
        host = context as? BottomNavigationController
    }

    override fun getToolbarContent(): ToolbarContent? {
        return toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            navigationClick {
                View.OnClickListener {
                    findNavController().popBackStack()
                }
            }
            menu { R.menu.menu_clear }
            title {
                // The title comes from the current destination's label. It is null when no
                // navigation controller is found.
                findNavControllerOrNull()?.currentDestination?.destinationLabel
            }
            onMenuItemClick = { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_item_clear -> {
                        // Passing true shows a confirmation dialog first. Returning true marks the
                        // menu click as handled.
                        clearCart(true)

                        true
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * The diff is calculated before the adapter's list is replaced, so the callback, which is
     * given the adapter, can compare against the old items. Move detection is on.
     */
    fun submitCartItems(items: List<Offer>?) {
        if (items != null) {
            DiffUtil.calculateDiff(ListDiffCallback(cartAdapter, items), true).run {
                cartAdapter.items.clear()
                cartAdapter.items.addAll(items)
                dispatchUpdatesTo(cartAdapter.updateCallback)
            }
        }

        // A null list skips the diff. An empty list still clears the adapter. In both cases the
        // extra is removed and the view model cart is cleared.
        if (items.isNullOrEmpty()) {
            activity?.intent?.removeExtra("data_string")

            viewModel?.clearCart()
        }
    }

    /**
     * With withDialog true, the dialog's confirm button calls this method with false, which does
     * the actual clearing. Nothing happens when fetchCart returns an empty cart or null.
     */
    private fun clearCart(withDialog: Boolean) {
        lifecycleScope.launch {
            viewModel?.fetchCart()?.also {
                if (it.isEmpty()) return@launch

                if (withDialog) {
                    clearDialog?.dismiss()
                    clearDialog = DialogFactory.showMessageDialog(
                        requireContext(), null,
                        getString(R.string.cart_text_submit_clear), true, true,
                        getString(R.string.action_confirm), { _: MaterialDialog -> clearCart(false) },
                        getString(R.string.action_close), null, 0
                    )
                } else {
                    activity?.intent?.removeExtra("data_string")

                    viewModel?.clearCart()
                }
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
