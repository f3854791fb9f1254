package ua.com.wl.presentation.screens.coupon

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.FragmentCouponBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.helpers.AppUtils
import lifecycle.ScreenLifecycle
import nav.findCurrentDestination
import nav.getDestinationTitle
import throttle.ClickThrottle
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.views.adapters.HtmlContentAdapter
import app.ui.BaseBindingFragment
import app.ui.BaseViewModel

@ScreenLifecycle
class CouponFragment : BaseBindingFragment<FragmentCouponBinding, CouponFragmentVM>(), ToolbarContentHost,
    ScreenToolbarOwner {

    override fun getToolbarContent(): ToolbarContent = com.facebook.internal.e_2.w0 {
        withNavigationIcon { R.drawable.ic_nav_back }
        // The title follows the current navigation destination and is null when no destination is
        // found.
        withTitle { findCurrentDestination(this@CouponFragment)?.let { getDestinationTitle(it) } }
        navigateOnBack { View.OnClickListener { findNavController().l() } }
    }

    private val args: CouponFragmentArgs by navArgs()

    /**
     * Links tapped inside the HTML content are opened through AppUtils.openUrl with the tapped
     * URL.
     */
    private val adapter = HtmlContentAdapter().apply {
        linkListener = object : HtmlContentAdapter.OnLinkClickListener {
            override fun onLinkClick(url: String) {
                AppUtils.openUrl(n0(), url)
            }
        }
    }
    /**
     * Keeps the dialog that is currently shown so that the next error dialog can dismiss it first.
     */
    var dialog: MaterialDialog? = null

    override fun getLayoutResId(): Int = R.layout.fragment_coupon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pull-to-refresh reloads the same coupon that came in through the navigation arguments.
        binding?.swipeRefresh?.setOnRefreshListener { viewModel.getCoupon(args.coupon) }
        binding?.buttonUse?.clicks(ClickThrottle.of(1), scope = kotlin.reflect.p_2.R(this)) { }
        binding?.buttonDeactivate?.clicks(ClickThrottle.of(1), scope = kotlin.reflect.p_2.R(this)) { }

        // The adapter is attached only to a newly created binding. A restored binding is left as
        // it is.
        if (isBindingRestored.not()) {
            binding?.recycler?.adapter = adapter
        }
    }

    override fun createViewModel(savedInstanceState: Bundle?, binding: ViewDataBinding): BaseViewModel {
        binding as FragmentCouponBinding
        // Because the provider is scoped to this fragment, the ViewModel survives configuration
        // changes.
        return ViewModelProvider(this, viewModelFactories)[CouponFragmentVM::class.java]
    }

    override fun getViewModelId(): Int = 8
}
