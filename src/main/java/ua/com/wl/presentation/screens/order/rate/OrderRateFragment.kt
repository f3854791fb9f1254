/*
 * Shows a dialog where the user rates an order with a rating view and a comment box, then submits.
 * Rating changes and comment text are written to the view model's eventsFlow as OrderRateEvent
 * values. Submit is written there only when the view model reports the network as available.
 * Results come back through the view model's uiState, which is observed with the view lifecycle;
 * handleState reacts only to an OrderRated side effect, showing a toast and, on success,
 * dismissing the dialog. While the dialog exists the activity window is set to resize for the soft
 * keyboard, and pan is set back when the view is destroyed.
 */
package ua.com.wl.presentation.screens.order.rate

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import base.BaseBindingDialogFragment
import binding.OrderRateFragmentBinding
import injection.Injectable
import errors.getErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.state.ViewState
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.bookings.booked.BottomSheetShowListener
import toasts.showToast as replaceToast
import app.viewmodel.SignUpViewModelFactories

@Injectable
class OrderRateFragment : BaseBindingDialogFragment<OrderRateFragmentBinding, OrderRateFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    override fun getLayoutId(): Int = R.layout.fragment_order_rate

    override fun getBindingVariable(): Int = 8

    private var toast: Toast? = null

    private val args: OrderRateFragmentArgs by navArgs()

    /**
     * The view model is scoped to this fragment and built by the injected factory from a bundle
     * that holds the navigation argument rateId under the key rate_id.
     */
    override fun createViewModel(savedInstanceState: Bundle?, binding: OrderRateFragmentBinding): OrderRateFragmentVM = ViewModelProvider(
            this, viewModelFactories.create(Bundle().apply { putInt("rate_id", args.rateId) })
    ).get(OrderRateFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as OrderRateFragmentBinding?)
            ?.ratingView
            ?.setOnRatingChangeListener {
                (viewModel as OrderRateFragmentVM?)
                    ?.eventsFlow
                    ?.value = OrderRateEvent.Rating(it)
            }
        // The face tapped on the order screen is the sheet's first rating.
        if (savedInstanceState == null) arguments?.getInt("rating")?.takeIf { it > 0 }?.let { (viewModel as OrderRateFragmentVM?)?.rating?.value = it }

        // The comment text is collected in the fragment's lifecycleScope rather than the view's,
        // and each value is forwarded as a Comment event.
        lifecycleScope.launch {
            (binding as OrderRateFragmentBinding?)
                ?.commentEditText
                ?.textFlow(500L, false)
                ?.collect {
                    (viewModel as OrderRateFragmentVM?)
                        ?.eventsFlow
                        ?.value = OrderRateEvent.Comment(it)
                }
        }

        (binding as OrderRateFragmentBinding?)
                ?.submitButton
                ?.clicks(lifecycleScope) {
                    // Submission is sent only when networkAvailable holds exactly true; a false
                    // value, or a null view model or value, shows the network error toast instead.
                    if ((viewModel as OrderRateFragmentVM?)
                            ?.networkAvailable
                            ?.value == true
                    ) {
                        (viewModel as OrderRateFragmentVM?)
                                ?.eventsFlow
                                ?.value = OrderRateEvent.SubmitEvent

                    } else
                        toast = replaceToast(
                            toast, requireContext(),
                            getString(R.string.alert_network_connection_error)
                        )
                }

        (viewModel as OrderRateFragmentVM?)
            ?.uiState
            ?.observe(
                viewLifecycleOwner,
                Observer { state -> handleState(this, state) }
            )
    }

    /**
     * Builds the default dialog, switches the activity window to resize for the keyboard, and lets
     * the back press and taps outside cancel it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also {
        setSoftInputAdjust(adjust = false)
        it.setCancelable(true)
        it.setCanceledOnTouchOutside(true)
        it.setOnShowListener(BottomSheetShowListener.ORDER_RATE_SHEET)
    }

    /**
     * Picks ADJUST_RESIZE when adjust is false and ADJUST_PAN when it is true; nothing happens if
     * there is no activity or window.
     */
    private fun setSoftInputAdjust(adjust: Boolean) {
        activity?.let {
            it.window?.let { window ->
                val mode = if (!adjust) {
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                } else {
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                }
                window.setSoftInputMode(mode)
            }
        }
    }

    /**
     * The toast returned by replaceToast is stored, so the next call receives it as the previous
     * one.
     */
    private fun showToast(message: String) {
            toast = replaceToast(toast, requireContext(), message)
    }

    /**
     * Sets the activity window back to pan before the view is torn down, undoing the mode set in
     * onCreateDialog.
     */
    override fun onDestroyView() {
        setSoftInputAdjust(true)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_RATE = 0

        @JvmStatic
        fun handleState(fragment: OrderRateFragment, state: ViewState<*>?) {
            with(fragment) {
                // Only a SideEffect carrying RateResult.OrderRated gets a reaction; every other
                // state, including other side effects, is ignored.
                when (state) {
                    is ViewState.SideEffect<*, *> -> when (val sideState = state.sideState) {
                        is RateResult.OrderRated -> when (sideState.isSuccess) {
                            // On success the toast appears first and dismissal follows 1000 ms
                            // later, even once the app has gone to the background. Because the
                            // dismissal runs in lifecycleScope, it is cancelled if the fragment is
                            // destroyed first.
                            true -> {
                                val message = getString(R.string.order_text_rated)
                                toast = replaceToast(toast, requireContext(), message)
                                lifecycleScope.launch {
                                    delay(1000L)
                                    dismissAllowingStateLoss()
                                }
                            }
                            // A failed result shows the message derived from the stored throwable.
                            false -> showToast(sideState.throwable.getErrorMessage(requireContext()))
                        }
                        else -> Unit
                    }
                    else -> Unit
                }
            }
        }
    }
}
