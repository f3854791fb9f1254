/*
 * Feedback screen that relays what the user types in the email, phone and message fields to the
 * view model and sends the feedback on request. Each field's text stream is wrapped in a matching
 * FeedbackContact value and written to the view model's uiEvents. Sending is started from a button
 * click or the keyboard's Done action, but only when the view model reports the network as
 * available. The view model's sendState is turned into a progress, success or error dialog, and
 * closing the success dialog leaves the screen.
 */
package ua.com.wl.presentation.screens.feedback

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ui.BaseBindingFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import binding.FragmentFeedbackBinding
import injection.Injectable
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import navigation.currentBackStackEntry
import navigation.destinationLabel
import toasts.showToast as updateToast
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.core.extensions.widgets.ViewExtKt.setInteractive
import ua.com.wl.core.extensions.widgets.setOnEditorAction
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DialogFactory
import app.state.ViewState

@Injectable
class FeedbackFragment : BaseBindingFragment<FragmentFeedbackBinding, FeedbackFragmentVM>(), ToolbarContentHost {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Kept so that each offline warning is built from the previous toast instead of stacking new
     * ones.
     */
    private var toast: Toast? = null
    /**
     * At most one dialog is tracked at a time, since every state dismisses the current dialog
     * before storing the next.
     */
    private var alertDialog: MaterialDialog? = null

    override fun getLayoutResId(): Int = R.layout.fragment_feedback

    override fun getViewModelId(): Int = 8

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentFeedbackBinding): FeedbackFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(FeedbackFragmentVM::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The send button is made interactive again on both paths: when the send coroutine
        // completes for any reason, including cancellation, or at once when offline. onStart runs
        // only when a send actually starts.
        fun performSend(onStart: (() -> Unit)?) {
            val networkAvailable = viewModel?.networkAvailable?.value == true
            if (networkAvailable) {
                onStart?.invoke()
                lifecycleScope.launch {
                    viewModel?.sendFeedback()
                }.invokeOnCompletion {
                    binding?.sendButton?.let { setInteractive(it, true) }
                }
            } else {
                toast = updateToast(
                    toast,
                    requireContext(),
                    getString(R.string.alert_network_connection_error)
                )
                binding?.sendButton?.let { setInteractive(it, true) }
            }
        }

        // Each of the three collectors runs on the fragment's lifecycleScope, so it stops when
        // that scope is cancelled.
        lifecycleScope.launch {
            binding?.emailEditText
                ?.textFlow(500L, false)
                ?.collect { viewModel?.uiEvents?.value = FeedbackContact.Email(it) }
        }

        lifecycleScope.launch {
            binding?.phoneEditText
                ?.textFlow(500L, false)
                ?.collect { viewModel?.uiEvents?.value = FeedbackContact.Phone(it) }
        }

        lifecycleScope.launch {
            binding?.messageEditText
                ?.textFlow(500L, false)
                ?.collect { viewModel?.uiEvents?.value = FeedbackContact.Message(it) }
        }

        // Done starts a send only while the button is enabled. The send then disables the button
        // itself, so a second Done cannot start a parallel send before the first completes.
        binding?.messageEditText?.setOnEditorAction(EditorInfo.IME_ACTION_DONE, true) {
            if (binding?.sendButton?.isEnabled == true) {
                performSend { binding?.sendButton?.let { setInteractive(it, false) } }
            }
        }
        binding?.sendButton?.let { clicks(it, 0L, 0L, true, lifecycleScope, { _, _ -> performSend(null) }, 3) }

        // The observer is bound to the fragment rather than to its view, so it outlives a view
        // rebuild. The guard keeps a restored binding from adding a second observer.
        if (!isBindingRestored) {
            viewModel?.let { vm ->
                vm.sendState.asLiveData(vm.viewModelScope.coroutineContext)
                    .observe(this, Observer { handleState(it) })
            }
        }
    }

    fun handleState(state: ViewState<Unit>) {
        when (state) {
            is ViewState.Idle -> dismissAlert()
            is ViewState.Loading -> {
                dismissAlert()
                alertDialog = DialogFactory.showProgressDialog(
                    requireContext(), null, getString(R.string.alert_wait), false, false, null, null, 0
                )
            }
            is ViewState.Success -> {
                dismissAlert()
                alertDialog = DialogFactory.showCustomViewDialog(
                    requireContext(), null, R.layout.dialog_view_custom_feedback_sent, true, true, null, null, null, null
                ).apply {
                    // Closing the success dialog by any route pops this screen.
                    onDismiss { findNavController().navigateUp() }
                }
            }
            is ViewState.Failure -> {
                // The error text is read from the failure state before the previous dialog is
                // dismissed.
                val message = state.getErrorMessage(requireContext())
                dismissAlert()
                alertDialog = DialogFactory.showMessageDialog(
                    requireContext(), getString(R.string.alert_error), message, true, true,
                    getString(R.string.action_close), null, null, null, 0
                )
            }
            else -> {}
        }
    }

    private fun dismissAlert() {
        alertDialog?.dismiss()
    }

    override fun onDestroyView() {
        toast?.cancel()
        // The listener is cleared first so that this teardown dismissal does not fire the success
        // dialog's navigateUp after the view is gone.
        alertDialog?.setOnDismissListener(null)
        dismissAlert()
        alertDialog = null
        super.onDestroyView()
    }

    /**
     * The back icon pops the screen, and the title is the label of the current back stack entry's
     * destination.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
