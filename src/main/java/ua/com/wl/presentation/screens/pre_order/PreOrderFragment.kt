/*
 * Shows one pre-order's receipt and starts its payment. The view model comes from the injected
 * factory, keyed by the pre-order id in the navigation arguments. Its order LiveData fills the
 * receipt adapter. The action button sends the current order's id and its payment data, as JSON,
 * to WayForPayWebView. Pull-to-refresh posts a Refresh action to the view model. Tapping a receipt
 * item opens that offer with the cart and pre-ordering turned off.
 */
package ua.com.wl.presentation.screens.pre_order

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import injection.Injectable
import app.state.ProjectActionState
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories
import binding.PreOrderFragmentBinding
import javax.inject.Inject
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.web_view.WayForPayWebView
import app.jobs.toJson

@Injectable
class PreOrderFragment : BaseBindingFragment<PreOrderFragmentBinding, PreOrderFragmentVM>(), ToolbarContentHost {

    companion object {

        const val defaultIndex = 0
    }

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    private val navArgs: PreOrderFragmentArgs by navArgs()

    @JvmField val receiptAdapter = PreOrderReceiptAdapter().apply {
        // A tap does nothing when no nav controller is found for the pre-order destination.
        receiptClickListener = { itemId ->
            this@PreOrderFragment.findNavControllerOrNull(R.id.preOrderFragment)?.let { navController ->
                val shopId = (viewModel as? PreOrderFragmentVM)?.order?.value?.shopId ?: 0
                navController.navigate(R.id.offer, Bundle().apply {
                    putInt("offer_id", itemId)
                    putInt("shop_id", shopId)
                    putBoolean("is_cart_enabled", false)
                    putBoolean("is_pre_order_allowed", false)
                })
            }
        }
    }

    private var paymentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_pre_order
    }

    override fun getViewModelId(): Int {
        return 8
    }

    override fun createViewModel(bundle: Bundle?, binding: PreOrderFragmentBinding): PreOrderFragmentVM {
        binding as PreOrderFragmentBinding
        // The factory gets a new bundle holding only the pre-order id from the navigation
        // arguments, not the bundle passed in.
        val bundle = Bundle().apply { putInt("pre_order_id", navArgs.preOrderId) }
        return ViewModelProvider(this, viewModelFactories.factoryFor(bundle)).get<PreOrderFragmentVM>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((binding as? PreOrderFragmentBinding)?.refreshLayout)?.setOnRefreshListener {
            (viewModel as? PreOrderFragmentVM)?.uiActions?.value = ProjectActionState.Refresh
        }
        ((binding as? PreOrderFragmentBinding)?.actionButton)?.clicks(lifecycleScope) {
            (viewModel as? PreOrderFragmentVM)?.order?.value?.let { order ->
                WayForPayWebView.start(paymentLauncher, this, order.id, order.paymentData.toJson())
            }
        }
        // The adapter and the order observer are attached only when the binding is not restored,
        // so each binding sets them up once.
        if (!isBindingRestored) {
            ((binding as? PreOrderFragmentBinding)?.itemsList)?.adapter = receiptAdapter
            (viewModel as? PreOrderFragmentVM)?.order?.observe(this) { order ->
                receiptAdapter.setItems(order?.receipt?.items)
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent {
        return toolbarContent {
            navigationIcon {
                R.drawable.ic_nav_back
            }
            title {
                // Uses the previous back-stack entry's label as the title, which is null when
                // there is no such entry.
                findNavControllerOrNull()?.previousBackStackEntry?.destinationLabel
            }
            navigationClick {
                View.OnClickListener { findNavController().popBackStack() }
            }
        }
    }
}
