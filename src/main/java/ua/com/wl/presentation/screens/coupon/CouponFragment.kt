/*
 * Shows a single coupon. The view model loads it by the id from the navigation arguments. Its HTML
 * description is rendered in a recycler list, and links tapped there go to AppUtils.openUrl. The
 * action button opens a barcode dialog, and pull-to-refresh repeats the same load. The adapter,
 * content observer and first load are set up only when the binding is new, and showBarcode reads
 * whatever content that load last published.
 */
package ua.com.wl.presentation.screens.coupon

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.jobs.toMillis
import binding.CouponFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.helpers.AppUtils
import injection.Injectable
import javax.inject.Inject
import navigation.currentBackStackEntry
import navigation.destinationLabel
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.views.adapters.HtmlContentAdapter
import app.ui.BaseBindingFragment
import ua.com.wl.presentation.screens.coupon.barcode.CouponBarcodeDialog

@Injectable
class CouponFragment : BaseBindingFragment<CouponFragmentBinding, CouponFragmentVM>(), ToolbarContentHost,
    ScreenToolbarOwner {

    @Inject
    lateinit var viewModelFactories: ViewModelProvider.Factory

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }

    private val args: CouponFragmentArgs by navArgs()

    private val adapter = HtmlContentAdapter().apply {
        linkListener = object : HtmlContentAdapter.OnLinkClickListener {
            override fun onLinkClick(url: String) {
                AppUtils.openUrl(requireContext(), url)
            }
        }
    }
    /**
     * Shared with ShowErrorDialogAction, which dismisses the dialog held here before storing the
     * new one.
     */
    var dialog: MaterialDialog? = null

    override fun getLayoutResId(): Int = R.layout.fragment_coupon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refreshing reloads the same coupon id; the result reaches the list through the content
        // observer set up below.
        binding?.swipeRefreshLayout?.setOnRefreshListener { viewModel?.getCoupon(args.couponId) }
        binding?.actionButton?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, { _, _ -> showBarcode() }, 6) }
        // The handler is empty, so taps on the icon button do nothing.
        binding?.iconButton?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, { _, _ -> }, 6) }

        // Skipped for a restored binding so the adapter isn't reattached, a second observer isn't
        // added and the coupon isn't loaded again.
        if (isBindingRestored.not()) {
            binding?.recyclerView?.adapter = adapter
            // Only the description goes to the adapter; null content passes a null description.
            viewModel?.content?.observe(this) { adapter.setContent(it?.description) }
            viewModel?.getCoupon(args.couponId)
        }
    }

    override fun createViewModel(savedInstanceState: Bundle?, binding: CouponFragmentBinding): CouponFragmentVM {
        // Scoped to this fragment, so later calls get back the same view model instance while the
        // fragment's store lives.
        return ViewModelProvider(this, viewModelFactories)[CouponFragmentVM::class.java]
    }

    override fun getViewModelId(): Int = 8

    /** The coupon's barcode, to show at the till. */
    private fun showBarcode() {
        // With no loaded content or no barcode, no dialog is shown.
        val barcode = viewModel?.content?.value?.barcode ?: return
        // The dialog reads the code from its arguments under the "barcode" key.
        CouponBarcodeDialog().apply { arguments = Bundle().apply { putString("barcode", barcode) } }
            .show(childFragmentManager, null)
    }
}
