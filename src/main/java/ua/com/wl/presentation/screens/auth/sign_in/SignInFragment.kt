/*
 * Runs the SMS-code sign-in screen. The code comes from the password field or from an SMS read
 * through an activity result, and it reaches the view model as SignInEvent.SmsCode. Sign-in starts
 * from the button or by itself once the observed code is six characters long. The view model's
 * smsCodeState drives the wait and error dialogs. On success the screen schedules a unique
 * ConsumerSyncWorker and watches its WorkInfo, which either calls signIn again or opens the main
 * screen. Every toast and dialog goes through the shared toast and dialog fields.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.sms.SmsReceiver
import app.sms.extractFirstNumber
import app.sms.registerSmsReceiver
import app.sms.startSmsRetriever
import app.state.ViewState
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories
import binding.FragmentSignInBinding
import com.afollestad.materialdialogs.MaterialDialog
import injection.Injectable
import javax.inject.Inject
import kotlinx.coroutines.launch
import toasts.showToast
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.ViewExtKt.setInteractive
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.auth.AuthEffect
import ua.com.wl.presentation.screens.auth.openMainScreen
import ua.com.wl.utils.DialogFactory
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Builds its view model from the navigation args and keeps one SMS receiver, which is registered
 * in onStart and unregistered in onStop.
 */
@Injectable
class SignInFragment : BaseBindingFragment<FragmentSignInBinding, SignInFragmentVM>() {

    /**
     * Each showToast call receives the current toast and stores its result here, so the field
     * always refers to the latest toast; it is cancelled in onDestroyView.
     */
    private var toast: Toast? = null

    /**
     * Only one dialog is tracked: showErrorDialog and showWaitDialog dismiss the current one
     * before storing the new one.
     */
    private var dialog: MaterialDialog? = null

    @Inject lateinit var viewModelFactories: SignUpViewModelFactories

    /**
     * The same instance is reused across every onStart/onStop pair.
     */
    private var smsReceiver = SmsReceiver()

    /**
     * Registered at property initialisation because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSmsResult(it)
        }

    private val navArgs: SignInFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = R.layout.fragment_sign_in

    // data binding variable id of the layout's view model
    override fun getViewModelId(): Int = 8

    /**
     * The incoming bundle is ignored. ViewModelProvider hands back an existing view model for this
     * fragment, so the auth_way and phone_number args take effect only on first creation.
     */
    override fun createViewModel(bundle: Bundle?, binding: FragmentSignInBinding): SignInFragmentVM {
        val bundleArg = Bundle().apply {
            putString("auth_way", navArgs.authWay)
            putString("phone_number", navArgs.phoneNumber)
        }

        val viewModel = ViewModelProvider(this, viewModelFactories.create(bundleArg))
            .get(SignInFragmentVM::class.java)

        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as SignInFragmentVM?)?.deepLink?.let {
            // Stores the hosting activity's intent data string, which may be null, for later use
            // by updateCity.
            it.value = activity?.intent?.dataString
        }

        (viewModel as SignInFragmentVM?)?.code?.observe(viewLifecycleOwner) {
            // The button is enabled only for exactly six characters; a null code gives a null
            // length, which compares as false.
            binding?.signInButton?.isEnabled = it?.length == 6
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so collection stops when the view is destroyed;
            // every emitted text becomes an SmsCode event.
            binding?.passwordField?.textFlow(500L, false)?.collect {
                (viewModel as SignInFragmentVM?)?.uiEvents?.value = SignInEvent.SmsCode(it)
            }
        }

        // Both branches end by making the view interactive again: after the request coroutine
        // completes (normally, by failure or by cancellation) or at once when offline.
        binding?.resendSmsText?.clicks(scope = lifecycleScope) {
            // A null or false network state takes the offline branch.
            if ((viewModel as SignInFragmentVM?)?.isNetworkAvailable?.value == true) {

                // The true argument is the same one passed on every resend in this screen.
                lifecycleScope.launch {
                    (viewModel as SignInFragmentVM?)?.requestSmsCode(true)
                }.invokeOnCompletion {
                    binding?.resendSmsText?.let { setInteractive(it, true) }
                }
            } else {
                toast = showToast(
                    toast, requireContext(), getString(R.string.alert_network_connection_error)
                )
                binding?.resendSmsText?.let { setInteractive(it, true) }
            }
        }

        // Follows the same pattern as resend, but calls signIn.
        binding?.signInButton?.clicks(scope = lifecycleScope) {
            if ((viewModel as SignInFragmentVM?)?.isNetworkAvailable?.value == true) {

                lifecycleScope.launch {
                    (viewModel as SignInFragmentVM?)?.signIn()
                }.invokeOnCompletion {
                    binding?.signInButton?.let { setInteractive(it, true) }
                }
            } else {
                toast = showToast(
                    toast, requireContext(), getString(R.string.alert_network_connection_error)
                )
                binding?.signInButton?.let { setInteractive(it, true) }
            }
        }

        // a complete six-digit code starts the sign in right away
        (viewModel as SignInFragmentVM?)?.code?.observe(viewLifecycleOwner) { onCodeChanged(it) }

        binding?.backButton?.clicks(scope = lifecycleScope) {
            findNavController().navigateUp()
        }

        (viewModel as SignInFragmentVM?)?.let { viewModel ->

            viewModel.smsCodeState.asLiveData(viewModel.viewModelScope.coroutineContext)
                .observe(viewLifecycleOwner) { state -> onSmsCodeStateChanged(state) }
        }

        // Started on every view creation, before onStart registers the receiver that listens for
        // its result.
        startSmsRetriever(requireActivity())
    }

    /**
     * Only dismisses; the field still refers to the dismissed dialog until onDestroyView clears
     * it.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }

    fun showErrorDialog(
        message: String,
        positiveText: String,
        negativeText: String,
        callback: (MaterialDialog) -> Unit
    ) {
        dismissDialog()
        // The positive callback receives the dialog; the negative text button gets no callback.
        dialog = DialogFactory.showMessageDialog(
            requireContext(), getString(R.string.alert_error), message, true, true,
            positiveText, callback, negativeText, null, 0
        )
    }

    fun showWaitDialog() {
        dismissDialog()
        // The dialog is not cancelable, so it stays until dismissDialog or another dialog replaces
        // it.
        dialog = DialogFactory.showProgressDialog(
            requireContext(), null, getString(R.string.alert_wait), false, false, null, null, 0
        )
    }


    override fun onDestroyView() {

        // The toast and dialog are closed so they do not outlive this screen's view.
        toast?.cancel()
        // The field is cleared after dismissal so no dialog is held past the view.
        dismissDialog()
        dialog = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The receiver's callback hands over an intent, which is launched so its result arrives in
        // handleSmsResult.
        registerSmsReceiver(requireView(), requireActivity(), smsReceiver) {
            startForResult.launch(it)
        }
    }

    override fun onStop() {
        super.onStop()

        // Mirrors the registration in onStart; both run on every start/stop cycle.
        activity?.unregisterReceiver(smsReceiver)
    }

    private fun handleSmsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // This is the SMS User Consent extra that carries the full message text; a missing
            // intent or extra gives null.
            val message = result.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")

            // The extracted number is sent as the same SmsCode event that typing produces.
            extractFirstNumber(message.orEmpty()) {
                (viewModel as SignInFragmentVM?)?.uiEvents?.value = SignInEvent.SmsCode(it)
            }
        }
    }

    private fun onSmsCodeStateChanged(event: ViewState<AuthEffect>?) {
        when (event) {
            is ViewState.Loading -> {
                // Clears the typed code before waiting for a new SMS.
                binding?.passwordField?.setText("")
                showWaitDialog()
            }
            is ViewState.Idle -> {
                // Idle closes any dialog, including the wait dialog shown for Loading.
                dismissDialog()
            }
            // a signed-in consumer gets the deep link's city, then the sync that opens the main screen
            is ViewState.Success -> if (event.data is SignInEffect.Default) {
                (viewModel as SignInFragmentVM?)?.updateCity()
                // The sync result decides what happens next, in observeWorker.
                scheduleSyncWorker()
            }
            is ViewState.Failure -> {
                // The positive button asks for a new code; the negative button only closes the
                // dialog.
                showErrorDialog(
                    getString(R.string.alert_sms_request_error),
                    "button_text",
                    ""
                ) {
                    // A failed SMS request retries with another SMS request.
                    lifecycleScope.launch {
                        (viewModel as SignInFragmentVM?)?.requestSmsCode(true)
                    }
                }
            }
            else -> {
            }
        }
    }

    fun scheduleSyncWorker() {
        val context = requireContext()
        // ALL is passed both as the tag and as the work_step input string.
        val workStep = ConsumerSyncWorker.WorkStep.ALL

        val inputData = Data.Builder()
            .putString("work_step", workStep.name)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<ConsumerSyncWorker>()
            .apply {
                addTag(workStep.name)
                setInputData(inputData)
                // No constraints, so the work can run without network.
                setConstraints(Constraints.NONE)
                // Linear backoff from 10 s means retries wait 10 s, 20 s, 30 s and so on.
                setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            }
            .build()

        // REPLACE under one unique name cancels any pending or running sync before the new one is
        // queued.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("ConsumerSyncWorker", ExistingWorkPolicy.REPLACE, workRequest)

        // Observes by request id, so each reschedule adds a new observer tied to the view
        // lifecycle.
        observeWorker(workRequest.id)
    }

    private fun observeWorker(id: UUID) {
        WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(id)
            .observe(viewLifecycleOwner) { event ->
                when (event?.state) {
                    // SUCCEEDED is terminal, so this branch runs once per request.
                    WorkInfo.State.SUCCEEDED -> {

                        dismissDialog()

                        // Non-empty output data leads to another signIn call; empty output opens
                        // the main screen.
                        if (event?.outputData?.keyValueMap?.isNotEmpty() == true) {
                            lifecycleScope.launch {
                                (viewModel as SignInFragmentVM?)?.signIn()
                            }
                            toast = showToast(
                                toast,
                                requireContext(),
                                getString(R.string.alert_sync_completed)
                            )
                        } else {
                            toast = showToast(
                                toast,
                                requireContext(),
                                getString(R.string.alert_sync_completed)
                            )
                            openMainScreen()
                        }
                    }
                    WorkInfo.State.RUNNING -> {
                        // Each RUNNING emission replaces the current dialog with a fresh wait
                        // dialog.
                        showWaitDialog()
                    }
                    WorkInfo.State.FAILED -> {

                        showErrorDialog(
                            getString(R.string.alert_sync_error),
                            "button_text",
                            ""
                        ) {
                            // Retrying schedules a new request, which replaces the failed unique
                            // work.
                            scheduleSyncWorker()
                        }
                    }
                    else -> {
                    }
                }
            }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Called for every code change; it acts only on exactly six characters, so both typed and SMS
     * codes trigger signIn.
     */
    fun onCodeChanged(it: String?) {
            if (it?.length == 6) {
                // Uses the same network check and re-enabling of signInButton as the button click.
                if ((viewModel as SignInFragmentVM?)?.isNetworkAvailable?.value == true) {

                    lifecycleScope.launch {
                        (viewModel as SignInFragmentVM?)?.signIn()
                    }.invokeOnCompletion {
                        binding?.signInButton?.let { setInteractive(it, true) }
                    }
                } else {
                    toast = showToast(
                        toast,
                        requireContext(),
                        getString(R.string.alert_network_connection_error)
                    )
                    binding?.signInButton?.let { setInteractive(it, true) }
                }
            }
    }
}
