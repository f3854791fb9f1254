package ua.com.wl.presentation.screens.pre_order

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.lifecycle.Injectable
import app.ui.BaseBindingFragment
import app.ui.BaseViewModel
import app.viewmodel.SignUpViewModelFactories
import binding.PreOrderFragmentBinding
import com.facebook.internal.e_2
import javax.inject.Inject
import navigation.destinationRoute
import navigation.findNavControllerOrNull
import navigation.previousBackStackEntry
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.web_view.WayForPayWebView
import utils.toJson
import utils.toMillis

@Injectable
class PreOrderFragment : BaseBindingFragment(), ToolbarContentHost {

    companion object {

        const val defaultIndex = 0
    }

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    private val navArgs: PreOrderFragmentArgs by navArgs()

    private val receiptAdapter = PreOrderReceiptAdapter().apply {
        receiptClickListener = { itemId ->
            findNavControllerOrNull(this@PreOrderFragment, R.id.preOrderFragment)?.let { navController ->
                val shopId = (viewModel as? PreOrderFragmentVM)?.order?.value?.delivery?.shopId ?: 0
                // The shop id is 0 until the order and its delivery have loaded. The offer opens
                // with cart and pre-order disabled.
                navController.navigate(R.id.offer, Bundle().apply {
                    putInt("offer_id", itemId)
                    putInt("shop_id", shopId)
                    putBoolean("is_cart_enabled", false)
                    putBoolean("is_pre_order_allowed", false)
                })
            }
        }
    }

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment starts. The payment result is ignored.
     */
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

    override fun createViewModel(bundle: Bundle?, binding: ViewDataBinding): BaseViewModel {
        binding as PreOrderFragmentBinding
        // The factory receives only the pre-order id from the navigation args. The incoming bundle
        // is not passed on.
        val bundle = Bundle().apply { putInt("pre_order_id", navArgs.preOrderId) }
        return ViewModelProvider(this, viewModelFactories.factoryFor(bundle)).get<PreOrderFragmentVM>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ((binding as? PreOrderFragmentBinding)?.refreshLayout)?.setOnRefreshListener {
            (viewModel as? PreOrderFragmentVM)?.load(false)
        }
        ((binding as? PreOrderFragmentBinding)?.actionButton)?.clicks(1.toMillis(), scope = lifecycleScope) {
            (viewModel as? PreOrderFragmentVM)?.order?.value?.let { order ->
                WayForPayWebView.start(paymentLauncher, this, order.orderId, order.paymentParams.toJson())
            }
        }
        // This runs only on a fresh binding. The observer is tied to the fragment's lifecycle, not
        // the view's, so running it again would add a second observer.
        if (!isBindingRestored) {
            ((binding as? PreOrderFragmentBinding)?.itemsList)?.adapter = receiptAdapter
            (viewModel as? PreOrderFragmentVM)?.order?.observe(this) { order ->
                receiptAdapter.submitList(order?.items)
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent {
        return e_2.w0 {
            navigationIcon {
                R.drawable.ic_nav_back
            }
            title {
                // The title is the previous back stack entry's route, or null when there is no
                // such entry.
                previousBackStackEntry?.destinationRoute
            }
            navigationClick {
                View.OnClickListener { findNavController().popBackStack() }
            }
        }
    }
}
