/*
 * Shows the donation sheet: it builds its view model from the fragment arguments via the factory,
 * binds itself and the view model into the layout, and funnels the progress flag and the donation
 * result into one ObserverDispatcher as Loading, Failure or Success states. The progress dialog
 * and error toast it may hold are dismissed and cancelled together with the view.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.state.ViewState
import base.BaseBindingDialogFragment
import binding.ParticipateInSocialProjectBinding
import com.afollestad.materialdialogs.MaterialDialog
import injection.Injectable
import ua.com.wl.core.ObserverDispatcher
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.bookings.booked.BottomSheetShowListener

/** The bottom sheet that donates bonuses to a social project (argument social_project_id). */
@Injectable
class ToParticipateInSocialProjectFragment :
    BaseBindingDialogFragment<ParticipateInSocialProjectBinding, ToParticipateInSocialProjectFragmentVM>() {

    /**
     * Not injected here, so it must be assigned before createViewModel runs; a lateinit read
     * before that throws.
     */
    lateinit var viewModelFactory: app.viewmodel.SignUpViewModelFactories

    @JvmField var errorToast: Toast? = null
    @JvmField var progressDialog: MaterialDialog? = null

    override fun getLayoutId() = R.layout.fragment_to_participate_in_social_project

    override fun getBindingVariable() = 8

    override fun createViewModel(bundle: Bundle?, binding: ParticipateInSocialProjectBinding?) =
        ViewModelProvider(this, viewModelFactory.createFactory(arguments))[ToParticipateInSocialProjectFragmentVM::class.java]

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also {
        it.setOnShowListener(BottomSheetShowListener.SOCIAL_PROJECT_SHEET)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.setVariable(2, this)
        super.onViewCreated(view, savedInstanceState)
        // Progress, failure and the donated sum go through the screen's state handler (kind 22).
        val states = ObserverDispatcher(this, 22)
        // Only true is forwarded; the end of progress needs no state of its own, because donated
        // is set just before the flag drops.
        viewModel?.isInProgress?.observe(viewLifecycleOwner) { if (it) states.onChanged(ViewState.Loading<Long>()) }
        // An Error becomes Failure with its exception; any other result becomes Success of
        // getOrNull, e.g. Success(50) after donating 50.
        viewModel?.donated?.observe(viewLifecycleOwner) { result ->
            states.onChanged(if (result is Result.Error) ViewState.Failure<Long>(result.exception) else ViewState.Success(result.getOrNull()))
        }
    }

    fun dismissDialogs() {
        progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        dismissDialogs()
        errorToast?.cancel()
        super.onDestroyView()
    }

    companion object {
        const val KIND_PARTICIPATE = 2
    }
}
