/*
 * Runs the sign-up step of authentication. The user enters the SMS code, name and email, picks a
 * city and accepts the terms, and each input is sent to SignUpFragmentVM as a SignUpEvent through
 * its uiEvents. An SMS retriever can also supply the code from an incoming message. Continue calls
 * signUp only while the view model reports a network connection, and the shared smsCodeState
 * drives both the snackbar and a single dialog slot. A successful sign-up enqueues a
 * ConsumerSyncWorker, and its WorkInfo updates decide between the onboarding, the main screen, a
 * retry or closing the activity.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import binding.FragmentSignUpBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.android.play.core.assetpacks.c1_2
import toasts.showToast
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import injection.Injectable
import app.model.City
import app.sms.extractFirstNumber
import app.sms.registerSmsReceiver
import app.sms.startSmsRetriever
import app.state.ViewState
import app.sms.SmsReceiver
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.ViewExtKt.setInteractive
import ua.com.wl.core.extensions.widgets.setOnEditorAction
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.auth.AuthEffect
import ua.com.wl.presentation.screens.auth.openMainScreen
import ua.com.wl.presentation.views.adapters.LabelArrayAdapter
import ua.com.wl.utils.DialogFactory
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories

/**
 * createViewModel reads the lateinit viewModelFactories, so injection must finish before the base
 * class asks for the view model, or Kotlin throws UninitializedPropertyAccessException.
 */
@Injectable
class SignUpFragment : BaseBindingFragment<FragmentSignUpBinding, SignUpFragmentVM>() {

    @Inject
    lateinit var viewModelFactories: SignUpViewModelFactories

    @Inject
    lateinit var configurator: Configurator

    /**
     * The current toast is handed to showToast and replaced by whatever it returns, and
     * onDestroyView cancels the one still held.
     */
    @JvmField var toast: Toast? = null
    private var snackbar: Snackbar? = null
    /**
     * Holds at most one dialog: showErrorDialog and showWaitDialog dismiss the held one before
     * they store a new one.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Registered in onStart and unregistered in onStop, so it listens only while the fragment is
     * started.
     */
    private val smsReceiver = SmsReceiver()

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onSmsActivityResult(it)
    }

    private val navArgs: SignUpFragmentArgs by navArgs()

    /**
     * Ignores any result but RESULT_OK, and a missing message becomes an empty string. A number
     * extracted from the message is sent as the same SmsCode event that typing produces.
     */
    private fun onSmsActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            extractFirstNumber(result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()) {
                viewModel?.uiEvents?.value =
                    SignUpEvent.SmsCode(it)
            }
        }
    }


    /**
     * A null network flag counts as offline. onLaunch runs inside the coroutine just before
     * signUp, and the caller uses it to lock the button. On every path the button is made
     * interactive again: on completion when online, or right after the toast when offline.
     */
    private fun performContinue(onLaunch: (() -> Unit)?) {
        val networkAvailable = viewModel?.isNetworkAvailable?.value ?: false
        if (networkAvailable) {
            lifecycleScope
                .launch {
                    onLaunch?.invoke()
                    viewModel?.signUp()
                }
                .invokeOnCompletion {
                    // invokeOnCompletion also fires on failure or cancellation, so the button
                    // cannot stay locked after an exception.
                    binding?.continueButton?.let { setInteractive(it, true) }
                }
        } else {
            toast = showToast(toast, requireContext(), getString(R.string.alert_network_connection_error))
            binding?.continueButton?.let { setInteractive(it, true) }
        }

    }

    // data binding variable id of the view model
    override fun getViewModelId(): Int = 8

    /**
     * The phone number from the navigation arguments reaches the view model factory under the
     * "phone_number" key.
     */
    override fun createViewModel(bundle: Bundle?, binding: FragmentSignUpBinding): SignUpFragmentVM {
        return ViewModelProvider(
            this, viewModelFactories.create(
                bundleOf(
                    Pair("phone_number", navArgs.phoneNumber)
                )
            )
        ).get<SignUpFragmentVM>()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_sign_up

    /**
     * The request is tagged with the step name and carries it as "work_step". It has no
     * constraints and uses linear backoff from 10000 ms, so if the worker asks for a retry,
     * WorkManager waits about 10 s, then 20 s, then 30 s.
     */
    fun enqueueSyncWorker() {
        val context = requireContext()
        val workStep = ConsumerSyncWorker.WorkStep.ALL
        val tag = workStep.name
        val workRequest = OneTimeWorkRequestBuilder<ConsumerSyncWorker>()
            .addTag(tag)
            .setInputData(workDataOf("work_step" to workStep.name))
            .setConstraints(Constraints.NONE)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .build()
        kotlin.reflect.p_2.D(context, "ConsumerSyncWorker", workRequest)
        // The observer is bound to viewLifecycleOwner, so sync updates stop once the view is
        // destroyed.
        c1_2.Z(requireContext(), workRequest.id)
            .observe(
                viewLifecycleOwner,
                ConsumerSyncObserver(this)
            )
    }

    /**
     * Dismisses the snackbar, cancels the toast and closes the dialog so none of them stays on
     * screen after the view is gone.
     */
    override fun onDestroyView() {
        snackbar?.dismiss()
        toast?.cancel()
        dismissDialog()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.apply {
            // Null when the fragment has no activity or the launching intent has no data URI.
            deepLinkUrl.value = activity?.intent?.dataString
        }

        // The snackbar is indefinite and anchored on the root view. Its message colour is set by
        // casting the snackbar's first child to SnackbarContentLayout.
        snackbar = binding?.root?.let { label ->
            Snackbar
                .make(
                    label.rootView,
                    getString(R.string.sign_up_snackbar_message_sms_code_sent),
                    Snackbar.LENGTH_INDEFINITE
                )
                .apply {
                    val textColor = ContextCompat.getColor(
                        requireActivity(), R.color.colorTextCaptionLight
                    )
                    ((this.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
                        .setTextColor(textColor)
                }
        }

        // translationY is in pixels, so the snackbar sits 110 px above its default spot. It is
        // shown at once, and its close action only dismisses it.
        snackbar?.view?.translationY = -110f
        snackbar?.show()
        snackbar?.setAction(getString(R.string.sign_up_snackbar_action_close)) {
            snackbar?.dismiss()
        }

        snackbar?.let {
            val actionTextColor = ContextCompat.getColor(
                requireActivity(), R.color.colorAccent
            )
            ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(
                actionTextColor
            )
        }

        // An empty email clears the error, and so does one that matches the validator's
        // emailRegex. Any other text shows the email error, and a null value leaves the field as
        // it is.
        viewModel?.email?.observe(
            viewLifecycleOwner,
            Observer {
                it?.run { binding?.emailEditText?.error = if (isEmpty() || viewModel?.validator?.run { matchesPattern(it, emailRegex) } == true) null else getString(R.string.sign_up_error_email) }
            }
        )

        // All three text collectors run in the view lifecycle scope with the same textFlow(500L,
        // false) arguments, so they are cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.smsCodeField?.textFlow(500L, false)?.collect {
                viewModel?.uiEvents?.value =
                    SignUpEvent.SmsCode(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            binding?.nameEditText?.textFlow(500L, false)?.collect {
                viewModel?.uiEvents?.value =
                    SignUpEvent.Name(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.emailEditText?.textFlow(500L, false)?.collect {
                viewModel?.uiEvents?.value =
                    SignUpEvent.Email(it)
            }
        }

        // Continue runs from the keyboard's Done action only while the button is enabled, and the
        // button is locked as the sign-up coroutine starts.
        binding?.smsCodeField?.setOnEditorAction(EditorInfo.IME_ACTION_DONE, true) {
            binding?.continueButton?.let {
                if (it.isEnabled) {
                    performContinue {
                        binding?.continueButton?.let { setInteractive(it, false) }
                    }
                }
            }
        }

        // An item that is not a City is ignored. The City event is posted to the view's queue, so
        // it reaches the view model after setText has returned.
        binding?.cityInput?.setOnItemClickListener { _, _, position, _ ->
            val item: City? = binding?.cityInput?.adapter?.getItem(position) as? City
            item?.run {
                binding?.cityInput?.setText(name)
                binding?.cityInput?.post { viewModel?.uiEvents?.value = SignUpEvent.City(id) }
            }
        }

        binding?.checkBox?.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.uiEvents?.value = SignUpEvent.TermsAccept(isChecked)
        }

        // Passes no onLaunch action, so this path runs signUp without the extra lock step.
        binding?.continueButton?.clicks(scope = lifecycleScope) {
            performContinue(null)
        }

        // Repeats the network check from performContinue, but calls requestSmsCode(true). The
        // resend text is made interactive again on completion or after the offline toast.
        binding?.resendCodeTextView?.clicks(scope = lifecycleScope) {
            val networkAvailable =
                viewModel?.isNetworkAvailable?.value ?: false
            if (networkAvailable) {
                lifecycleScope
                    .launch {
                        viewModel?.requestSmsCode(true)
                    }
                    .invokeOnCompletion {
                        binding?.resendCodeTextView?.let { setInteractive(it, true) }
                    }
            } else {
                toast = showToast(toast, requireContext(), getString(R.string.alert_network_connection_error))
                binding?.resendCodeTextView?.let { setInteractive(it, true) }
            }
        }

        binding?.backButton?.clicks(scope = lifecycleScope) {
            findNavController().navigateUp()
        }

        // Each new city list replaces the adapter, labels entries by name and clears focus from
        // the input.
        viewModel?.cityList?.observe(
            viewLifecycleOwner,
            Observer {
                binding?.cityInput?.setAdapter(LabelArrayAdapter<City>(requireContext()) { city -> city.name }.apply { addAll(it) })
                binding?.cityInput?.clearFocus()
            }
        )

        // When the city list closes and the terms box is unchecked, the chosen cityId is reset to
        // null.
        binding?.cityInput?.setOnDismissListener {
            if (binding?.checkBox?.isChecked == false) {
                viewModel?.run {
                    cityId.value = null
                }
            }
        }
        // The flow becomes LiveData in the view model scope's context. The snackbar reacts first
        // (shown on Loading, dismissed on Failure), and then onSmsCodeStateUpdated handles the
        // dialog for the same state.
        viewModel?.run {
            smsCodeState.asLiveData(viewModelScope.coroutineContext).observe(
                viewLifecycleOwner,
                Observer {
                    when (it) {
                        is ViewState.Idle -> {}
                        is ViewState.Loading -> {
                            snackbar?.show()
                        }
                        is ViewState.Failure -> {
                            snackbar?.dismiss()
                        }
                        else -> {}
                    }
                    onSmsCodeStateUpdated(it)
                }
            )
        }
        // Started on every view creation, together with the receiver registered in onStart.
        startSmsRetriever(requireActivity())
    }

    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Null parts are dropped before joining with a newline: ("Timeout", null) gives "Timeout", and
     * two nulls give an empty message. The heading is the alert_error string.
     */
    fun showErrorDialog(
        title: String?,
        subTitle: String?,
        single: String,
        action: (MaterialDialog) -> Unit
    ) {
        dismissDialog()
        dialog = DialogFactory.showMessageDialog(
            requireContext(), getString(R.string.alert_error), listOfNotNull(title, subTitle).joinToString("\n"), true, true,
            single, action, null, null, 0
        )

    }

    /**
     * The progress dialog has no title and no buttons.
     */
    fun showWaitDialog() {
        dismissDialog()
        dialog = DialogFactory.showProgressDialog(
            requireContext(), null, getString(R.string.alert_wait), false, false, null, null, 0
        )
    }

    // the code request and the sign-up share this state: a signed-up consumer is synced next
    private fun onSmsCodeStateUpdated(state: ViewState<AuthEffect>) {
        // A Success carrying any other effect leaves the current dialog as it is.
        when (state) {
            is ViewState.Loading -> showWaitDialog()
            is ViewState.Idle -> dismissDialog()
            is ViewState.Failure -> showErrorDialog(state.getErrorMessage(requireContext()), null, getString(R.string.action_close)) {}
            is ViewState.Success -> if (state.data is SignUpEffect.Default) enqueueSyncWorker()
            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // The receiver's callback hands over an intent, which startForResult launches. The outcome
        // comes back through onSmsActivityResult.
        registerSmsReceiver(requireView(), requireActivity(), smsReceiver) {
            startForResult.launch(it, null)
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the registration in onStart, so each start/stop pair registers and unregisters
        // once.
        activity?.unregisterReceiver(smsReceiver)
    }

    private inner class ConsumerSyncObserver(
        private val fragment: SignUpFragment
    ) : Observer<WorkInfo?> {

        /**
         * CANCELLED offers only closing the activity. FAILED offers a retry that enqueues a fresh
         * request. SUCCEEDED opens the onboarding, or the main screen when it is turned off. Any other state, including null,
         * shows the wait dialog.
         */
        override fun onChanged(it: WorkInfo?) {
            when (it?.state) {
                WorkInfo.State.CANCELLED -> {
                    fragment.showErrorDialog(
                        fragment.getString(R.string.alert_work_cancelled),
                        null,
                        fragment.getString(R.string.alert_close)
                    ) {
                        requireActivity().finish()
                    }
                }
                WorkInfo.State.RUNNING -> {
                    // Repeated RUNNING updates keep the dialog already showing instead of
                    // recreating it each time.
                    if (!(dialog?.isShowing ?: false)) showWaitDialog()
                }
                WorkInfo.State.SUCCEEDED -> {
                    dismissDialog()
                    // When the configurator has no value for the key, true is used and the
                    // onboarding opens.
                    if (configurator.getBoolean("DLP_AUTH_SHOW_ONBOARDING", true))
                        findNavController().navigate(R.id.action_signUpFragment_to_onboardingViewPagerFragment)
                    else openMainScreen()
                }
                WorkInfo.State.FAILED -> {
                    fragment.showErrorDialog(
                        fragment.getString(R.string.alert_sync_error),
                        null,
                        fragment.getString(R.string.alert_repeat)
                    ) {
                        // Retry builds and enqueues a fresh request with its own observer, and
                        // that observer drives the dialogs from then on.
                        enqueueSyncWorker()
                    }
                }
                else -> {
                    showWaitDialog()
                }
            }
        }
    }


}
