/*
 * The fragment builds its binding and view model through BaseBindingFragment, taking the view
 * model from the injected factory. Typed text goes into passwordCode, and the next button runs
 * deleteAccount. The view model's state feeds ScreenObserver and, on Success, the logout
 * navigation. toast and progressDialog are plain fields; onDestroyView cancels the toast and
 * dismisses the dialog along with the view.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.jobs.toMillis
import app.state.ViewState
import app.ui.BaseBindingFragment
import binding.DeleteAccountBindingBase
import com.afollestad.materialdialogs.MaterialDialog
import injection.Injectable
import javax.inject.Inject
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import navigation.logout
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.auth.sign_up.ScreenObserver

/** The code step of deleting the account; once the server deletes it, the app starts again signed out. */
@Injectable
class DeleteAccountSecondStepFragment : BaseBindingFragment<DeleteAccountBindingBase, DeleteAccountSecondStepFragmentVM>(), ToolbarContentHost {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @JvmField var toast: Toast? = null
    @JvmField var progressDialog: MaterialDialog? = null

    override fun getLayoutResId() = R.layout.fragment_delete_account_second_step

    override fun getViewModelId() = 8

    /**
     * A ViewModelProvider scoped to this fragment returns the same view model across configuration
     * changes.
     */
    override fun createViewModel(savedInstanceState: Bundle?, binding: DeleteAccountBindingBase?): DeleteAccountSecondStepFragmentVM =
        ViewModelProvider(this, viewModelFactory)[DeleteAccountSecondStepFragmentVM::class.java]

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        onNavigationClick { View.OnClickListener { findNavControllerOrNull()?.navigateUp() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.passwordField?.doAfterTextChanged { viewModel?.passwordCode?.value = it?.toString() }
        // deleteAccount returns without any request or state change unless passwordCode holds a
        // six-digit code.
        binding?.nextButton?.clicks(lifecycleScope, 1.toMillis(), true) { viewModel?.deleteAccount() }
        // Each asLiveData call wraps the flow anew, so the two observers collect state separately;
        // both stop with the view's lifecycle.
        viewModel?.state?.asLiveData()?.observe(viewLifecycleOwner, ScreenObserver(this, 9))
        // Success is the only state that leaves the screen; logout runs only when a nav controller
        // is found.
        viewModel?.state?.asLiveData()?.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Success) findNavControllerOrNull()?.let { logout(it) }
        }
    }

    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toast?.cancel()
        dismissProgress()
    }
}
