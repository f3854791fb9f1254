/*
 * Shows a referral invite screen that copies the user's code to the clipboard, activates an invite
 * code and lists invited users page by page. The view model comes from an injected factory, so
 * viewModelFactory must be set before createViewModel runs. onViewCreated wires the two click
 * handlers, observes activation and load states with the view's lifecycle, and feeds paging data
 * into a single adapter. The current snackbar is kept in a field so both its close action and
 * onDestroyView can dismiss it.
 */
package ua.com.wl.presentation.screens.referral.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import app.ui.BaseBindingFragment
import binding.InviteFragmentBaseBinding
import toolbar.toolbarContent
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest as collectWith
import app.jobs.toMillis
import androidx.core.content.ContextCompat as ColorResolver
import injection.Injectable as FragmentEntryPoint
import kotlin.reflect.p_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.currentBackStackEntry
import navigation.destinationLabel
import toasts.showToast
import toolbar.ToolbarContentHost
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.ViewExtKt.setInteractive
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.article.ScreenObserver
import ua.com.wl.presentation.screens.cart.FragmentObserver as CartObserver
import ua.com.wl.presentation.screens.social_project.bottom_sheet.BottomSheetClickListener
import ua.com.wl.utils.CoroutineDispatchers
import java.util.concurrent.TimeUnit

@FragmentEntryPoint
class InviteFragment : BaseBindingFragment<InviteFragmentBaseBinding, InviteFragmentVM>(), ToolbarContentHost {

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created once per fragment instance and attached again to each new recycler view in
     * onViewCreated.
     */
    val adapter = ReferralInviteAdapter()
    /**
     * Replaced every time the code is copied, so only the latest snackbar can be dismissed.
     */
    var snackbar: Snackbar? = null
    /**
     * Handed back to showToast as the previous toast, and the returned toast replaces it.
     */
    @JvmField var toast: Toast? = null

    override fun createViewModel(savedInstanceState: Bundle?, fragmentBinding: InviteFragmentBaseBinding?): InviteFragmentVM =
        ViewModelProvider(this, viewModelFactory).get(InviteFragmentVM::class.java)

    override fun getLayoutResId(): Int = R.layout.fragment_invite

    override fun getViewModelId(): Int = 8

    override fun getToolbarContent() = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { this@InviteFragment.currentBackStackEntry?.destinationLabel }
        navigationClickListener { View.OnClickListener { findNavController().navigateUp() } }
    }

    // region Base

    override fun onDestroyView() {
        // Dismissed before super so the snackbar does not outlive the view that holds its
        // coordinator layout.
        snackbar?.dismiss()
        super.onDestroyView()
    }

    // endregion

    // region Initializers

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the text of userCodeTextView, not of the clicked view; if the clipboard service
        // is null nothing is copied, but the snackbar still appears.
        binding?.referralCodeTextView?.clicks(lifecycleScope, 1.toMillis(), false) {
            binding?.userCodeTextView?.let { codeView ->
                ColorResolver.getSystemService(codeView.context, ClipboardManager::class.java)
                    ?.setPrimaryClip(ClipData.newPlainText(null, codeView.text))
            }

            // The duration is 2 seconds converted to 2000 milliseconds. The non-null assertion
            // throws if the binding is already gone.
            snackbar = Snackbar.make(
                binding!!.coordinatorLayout,
                getString(R.string.invite_tip_code_was_copied),
                TimeUnit.SECONDS.toMillis(2).toInt()
            ).setAction(getString(R.string.action_close), BottomSheetClickListener({ _: View -> snackbar?.dismiss() }, 2))
                .apply { show() }
        }
        binding?.buttonDone?.clicks(lifecycleScope, 0L, true) {
            // Only an exact true goes on; a null view model or null value falls through to the
            // error toast.
            if ((viewModel?.networkConnected?.value == true)) {
                (lifecycleScope.launch {
                    viewModel?.activateInviteCode()
                }).invokeOnCompletion {
                    lifecycleScope.launch {
                        viewModel?.consumerInteractor?.loadUserProfile()
                    }
                    binding?.buttonDone?.let { setInteractive(it, true) }
                }
            } else {
                toast = showToast(
                    toast,
                    requireContext(),
                    getString(R.string.alert_network_connection_error)
                )
                // On the offline path the button is made interactive again straight away.
                binding?.buttonDone?.let { setInteractive(it, true) }
            }
        }
        viewModel?.let { vm ->
            vm.activationState.asLiveData(p_2.S(vm)).observe(viewLifecycleOwner, ScreenObserver(this, 18))
        }
        // Runs in the view lifecycle scope, so collection stops when the view is destroyed;
        // collectLatest cancels an unfinished submitData when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.invitedUsers?.let { flow ->
                flow.collectWith { pagingData ->
                    withContext(CoroutineDispatchers.mainDispatcher) {
                        adapter.submitData(pagingData)
                    }
                }
            }
        }
        binding?.recyclerView?.adapter = adapter
        adapter.loadStateLiveData(p_2.N(this@InviteFragment)).observe(viewLifecycleOwner, CartObserver(this, 11))
    }

    // endregion

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
