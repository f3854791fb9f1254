/*
 * Shows one table reservation. Its id and a toHome flag come from navigation arguments and reach
 * the view model through a factory bundle. The view wires pull-to-refresh, a share button that
 * formats the booking details into text, and a reject button that either opens a confirmation
 * dialog or shows a network error toast. Reject outcomes arrive through rejectResult: a success
 * triggers a reload and any error message is toasted. When toHome is set, both system back and
 * toolbar navigation use popBackStackSafely on the bookingFragment controller instead of
 * navigateUp.
 */
package ua.com.wl.presentation.screens.bookings.booking

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.BookingBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.jobs.getYesNoText
import app.jobs.toMillis
import app.helpers.AppUtils
import kotlinx.coroutines.launch
import injection.Injectable
import javax.inject.Inject
import toasts.showToast
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import navigation.popBackStackSafely
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DialogFactory
import app.ui.BaseBindingFragment
import app.ui.BaseViewModel
import app.viewmodel.SignUpViewModelFactories

@Injectable
class BookingFragment : BaseBindingFragment<BookingBinding, BookingFragmentVM>(), ToolbarContentHost {

    companion object {

        /**
         * Asks for confirmation first; once confirmed, pushes [BookingEvent.Dismissed] to the view model.
         */
        private fun rejectBooking(fragment: BookingFragment, showRejectDialog: Boolean) {
            // The positive callback re-enters this method with false, which skips this branch and
            // falls through to the assignment below.
            if (showRejectDialog) {
                showAlert(
                    fragment = fragment,
                    title = fragment.getString(R.string.booking_alert_title_reject),
                    message = fragment.getString(R.string.booking_alert_message_reject),
                    negativeText = fragment.getString(R.string.booking_action_reject_cancel),
                    positiveText = fragment.getString(R.string.booking_action_reject_confirm),
                    positiveCallback = { rejectBooking(fragment, false) },
                )
                return
            }
            // If the view model or its actionState is null, the confirmation has no effect.
            fragment.viewModel?.actionState?.value =
                BookingEvent.Dismissed
        }

        /**
         * Replaces the currently shown dialog with a new one.
         * [negativeCallback] is not handed to the dialog.
         */
        @JvmStatic fun showAlert(
            fragment: BookingFragment,
            title: String? = null,
            message: String? = null,
            negativeText: String? = null,
            negativeCallback: ((MaterialDialog) -> Unit)? = null,
            positiveText: String? = null,
            positiveCallback: ((MaterialDialog) -> Unit)? = null,
        ) {
            // Dismissing first matters because the field is overwritten next, and an older dialog
            // would otherwise lose its only reference here while still showing.
            fragment.dismissDialog()
            fragment.dialog = DialogFactory.showMessageDialog(
                fragment.requireContext(), title, message, true, true,
                positiveText, positiveCallback, negativeText, null, 0
            )
        }
    }

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    var toast: Toast? = null

    /**
     * Holds the latest dialog from showAlert so dismissDialog can close it.
     */
    @JvmField var dialog: MaterialDialog? = null

    private val navArgs by navArgs<BookingFragmentArgs>()

    /**
     * Created enabled, but it only takes effect while it is registered, which onResume and onPause
     * limit to the resumed period when toHome is true.
     */
    private val backPressedHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@BookingFragment.findNavControllerOrNull(R.id.bookingFragment)?.popBackStackSafely()
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_booking

    override fun getViewModelId(): Int = 8

    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: BookingBinding,
    ): BookingFragmentVM {
        // The two navigation arguments travel to the factory under the keys table_reservation_id
        // and to_home.
        return ViewModelProvider(
            this,
            viewModelFactories.createFactory(
                Bundle().apply {
                    putInt("table_reservation_id", navArgs.tableReservationId)
                    putBoolean("to_home", navArgs.toHome)
                }
            ),
        )[BookingFragmentVM::class.java]
    }

    override fun onResume() {
        super.onResume()
        // A callback added without a lifecycle owner stays registered until remove is called. The
        // matching removal in onPause keeps this back behaviour from outliving the visible screen.
        if (navArgs.toHome) {
            requireActivity().onBackPressedDispatcher.addCallback(backPressedHandler)
        }
    }

    override fun onPause() {
        if (navArgs.toHome) {
            backPressedHandler.remove()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseBindingFragment>.onViewCreated(view, savedInstanceState)
        binding?.swipeRefresh?.setOnRefreshListener { viewModel?.onPageSwiped() }
        // The share work runs in a lifecycleScope coroutine. It stops silently if the view model
        // is gone or getBookingInfo returns null.
        binding?.shareButton?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, { _, _ ->
                lifecycleScope.launch {
                    val bookingVM = viewModel ?: return@launch
                    val booking = bookingVM.getBookingInfo() ?: return@launch
                    // Format arguments go in this order: shop name, start time, guest count,
                    // yes/no text for a single table, shop address.
                    AppUtils.shareText(
                        requireActivity(),
                        getString(R.string.booking_action_share),
                        getString(
                            R.string.booking_sharing_payload,
                            booking.shop?.name,
                            booking.dateTimeFrom,
                            booking.guestsCount,
                            booking.isSingleTable.getYesNoText(requireContext()),
                            booking.shop?.address,
                        ),
                    )
                }
            }, 6) }
        binding?.rejectButton?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, clicks@{ _, _ ->
                val canReject = viewModel?.canReject?.value ?: false
                if (canReject) {
                    rejectBooking(this@BookingFragment, true)
                    // Returning here skips the network error toast below.
                    return@clicks Unit
                }
                toast = showToast(toast, requireContext(), getString(R.string.alert_network_connection_error))
            }, 6) }
        // The observer uses the fragment itself as lifecycle owner and is attached only when the
        // binding was not restored.
        if (!isBindingRestored) viewModel?.rejectResult?.observe(this) {
            when (it) {
                is RejectResult.Idle -> {}
                is RejectResult.Rejected -> {
                    // Only a successful rejection reloads the page through onPageSwiped. A
                    // Rejected built from a Throwable has isSuccess false.
                    if (it.isSuccess) {
                        viewModel?.onPageSwiped()
                    }
                    // No toast appears if there is no error or its localizedMessage is null.
                    it.error?.localizedMessage?.let { message ->
                        toast = showToast(toast, requireContext(), message)
                    }
                }
            }
        }
    }

    /**
     * Closes the current dialog if there is one; the field still keeps its reference afterwards.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        // Cancelling the last toast keeps it from lingering once the view is destroyed.
        toast?.cancel()
        super.onDestroyView()
    }

    override fun getToolbarContent(): ToolbarContent? = toolbarContent {
        navigationIcon { return@navigationIcon R.drawable.ic_nav_back }
        title {
            // The title is the label of the current back stack entry's destination, and it may be
            // null.
            return@title currentBackStackEntry?.destinationLabel
        }
        navigationClickListener {
            return@navigationClickListener View.OnClickListener {
                // Mirrors the back-press handler, so toolbar and system back behave the same when
                // toHome is set.
                if (navArgs.toHome) {
                    findNavControllerOrNull(
                        R.id.bookingFragment
                    )?.popBackStackSafely()
                } else {
                    findNavController().navigateUp()
                }
            }
        }
    }
}
