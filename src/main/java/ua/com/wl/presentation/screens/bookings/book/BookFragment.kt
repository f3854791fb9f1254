/*
 * Drives a table booking form screen. Input from the comment field, the booking card's bottom
 * sheet and the book button is turned into BookingFormEvent values and sent through the view
 * model's uiEvents. The view model's bookingState is observed and rendered by handleState. One
 * MaterialDialog reference is kept in the dialog field, and each path that shows a dialog first
 * dismisses the previous one. A created booking leads to navigation to the booking destination
 * once a launched job completes, and cancelling goes through a confirmation dialog before the
 * Cancel event is sent.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import injection.Injectable
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import app.state.ViewState
import app.ui.BaseBindingFragment
import binding.BookFragmentBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.internal.G
import app.jobs.nullIfEmpty
import app.jobs.toMillis
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerById
import navigation.sendEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.views.adapters.GuestAdapter
import ua.com.wl.utils.DialogFactory
import ua.com.wl.utils.showReservationBottomSheet

@Injectable
class BookFragment : BaseBindingFragment<BookFragmentBinding, BookFragmentVM>(), ToolbarContentHost,
    ScreenToolbarOwner, DialogInterface.OnDismissListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var guestAdapter: GuestAdapter

    @Inject
    lateinit var configurator: Configurator

    /**
     * Holds the dialog shown last, progress or message; each new dialog replaces it, and
     * dismissDialog closes it without clearing the reference.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Job started on a Created result, kept so that a later Created result cancels the earlier job
     * before launching a new one.
     */
    private var reservationJob: Job? = null

    override fun getViewModelId(): Int = 8

    override fun getLayoutResId(): Int = R.layout.fragment_book

    override fun createViewModel(
        savedInstanceState: Bundle?,
        binding: BookFragmentBinding
    ): BookFragmentVM {
        return ViewModelProvider(this, viewModelFactory)[BookFragmentVM::class.java]
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        menu { R.menu.menu_clear }
        title { currentBackStackEntry?.destinationLabel }
        navigationClick {
            View.OnClickListener {
                findNavController().navigateUp()
            }
        }
        // Only the clear item is handled here, and it asks for confirmation first; returning false
        // for other ids reports them as not consumed.
        onMenuItemClick = {
            when (it.itemId) {
                R.id.menu_item_clear -> {
                    cancelBooking(true)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Maps each ViewState to UI: Idle hides the dialog, Loading swaps in a progress dialog,
     * Failure and Alert side effects show a message dialog with a close button, and Success either
     * navigates for a created booking or sends Dismiss.
     */
    fun handleState(state: ViewState<BookingEffect>) {
        when (state) {
            is ViewState.Idle -> dismissDialog()
            is ViewState.Loading -> {
                dismissDialog()
                dialog = DialogFactory.showProgressDialog(requireContext(), null, getString(R.string.alert_wait), false, false, null, null, 0)
            }
            is ViewState.Failure -> showDialog(
                getString(R.string.dlp_error_title), state.getErrorMessage(requireContext()),
                positiveText = getString(R.string.action_close)
            )
            is ViewState.Success -> {
                when (val effect = state.data) {
                    is BookingEffect.Created -> {
                        reservationJob?.cancel()
                        reservationJob = G(this).launch {
                            viewModel?.deleteBooking()
                        }
                        // Kotlin runs this handler whether the job completes or is cancelled, so a
                        // job replaced by a later Created result still reaches this navigation
                        // code; if no controller is found for bookFragment, nothing navigates.
                        reservationJob?.invokeOnCompletion {
                            run {
                                findNavControllerById(R.id.bookFragment)?.let {
                                    it.navigate(
                                        R.id.booking,
                                        Bundle().apply {
                                            // Passes the created booking's id under
                                            // table_reservation_id and sets to_home for the
                                            // destination to read.
                                            putInt("table_reservation_id", effect.bookingId)
                                            putBoolean("to_home", true)
                                        }
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        viewModel?.uiEvents?.sendEvent(BookingFormEvent.Dismiss)
                    }
                }
            }

            is ViewState.SideEffect<*, *> -> {
                (state.sideState as? BookingEffect.Alert)?.let {
                    showDialog(it.title, it.message, positiveText = getString(R.string.action_close))
                }
            }

            else -> Unit
        }
    }

    /**
     * Called with true from the menu, it shows a confirm dialog whose positive button calls back
     * with false; only the false path sends Cancel, so the event goes out once per confirmation.
     */
    private fun cancelBooking(confirmCancel: Boolean) {
        dismissDialog()
        if (confirmCancel) {
            showDialog(
                message = getString(R.string.book_text_submit_cancel),
                negativeText = getString(R.string.action_close),
                positiveText = getString(R.string.action_confirm),
                onPositive = {
                    cancelBooking(false)
                }
            )
        } else {
            viewModel?.uiEvents?.sendEvent(BookingFormEvent.Cancel)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // Book button clicks are forwarded as Submit events, with the click handling tied to
            // the fragment's lifecycleScope.
            clicks(it.bookButton, 1.toMillis(), 0L, false, lifecycleScope, { _, _ ->
                viewModel?.uiEvents?.sendEvent(BookingFormEvent.Submit)
            }, 6)
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed;
        // each text value goes through nullIfEmpty and is sent as a Comment event.
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.nameInput?.textFlow(500L, false)
                ?.collect { text ->
                    viewModel?.uiEvents?.sendEvent(BookingFormEvent.Comment(text.nullIfEmpty()))
                }
        }

        binding?.let {
            clicks(it.bookingCard, 1.toMillis(), 0L, false, lifecycleScope, { _, _ ->
                val shop = viewModel?.shop?.value
                // Guest count and date and time choices from the sheet each become their own
                // event; the callback receives time then date but passes date then time to
                // DateAndTimeFrom. Free slots come from the view model, with a null result turned
                // into an empty list.
                showReservationBottomSheet(
                    requireActivity(),
                    shop,
                    guestAdapter,
                    configurator,
                    { guestsCount ->
                        viewModel?.uiEvents?.sendEvent(BookingFormEvent.GuestsCount(guestsCount))
                    },
                    { time, date ->
                        viewModel?.uiEvents?.sendEvent(BookingFormEvent.DateAndTimeFrom(date, time))
                    },
                    { guestsCount ->
                        viewModel?.uiEvents?.sendEvent(BookingFormEvent.GuestsCount(guestsCount))
                    },
                    { date, guests -> viewModel?.freeSlots(date, guests).orEmpty() }
                )
            }, 6)
        }

        // Observed with viewLifecycleOwner so state updates stop arriving after the view is
        // destroyed.
        viewModel?.bookingState?.observe(viewLifecycleOwner, Observer { handleState(it) })
    }

    /**
     * Any dismissal reported to this listener is forwarded to the view model as a Dismiss event.
     */
    override fun onDismiss(di: DialogInterface?) {
        viewModel?.uiEvents?.sendEvent(BookingFormEvent.Dismiss)
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun showDialog(
        title: String? = null,
        message: String? = null,
        negativeText: String? = null,
        onNegative: ((MaterialDialog) -> Unit)? = null,
        positiveText: String? = null,
        onPositive: ((MaterialDialog) -> Unit)? = null
    ) {
        // Clears the previous dialog so a new message never stacks on top of an earlier progress
        // or message dialog.
        dismissDialog()
        dialog = DialogFactory.showMessageDialog(
            requireContext(), title, message, true, true,
            positiveText, onPositive, negativeText, onNegative, 0
        )
    }
}
