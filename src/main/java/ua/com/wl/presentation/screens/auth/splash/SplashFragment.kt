/*
 * Shows the splash screen, waits for the network, then calls the view model's authentication after
 * a configured delay. When authState reaches Success or Failure, the fragment enqueues a
 * ConsumerSyncWorker and observes its WorkInfo. That observation swaps progress and error dialogs
 * or, in one branch, restarts into MainActivity. Pending authentication is held in splashJob and
 * the visible dialog in progressDialog. With the skipSplash argument, it navigates straight to
 * authentication.
 */
package ua.com.wl.presentation.screens.auth.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import binding.SplashFragmentLayoutBinding as FragmentSplashBinding
import androidx.core.os.bundleOf as emptyBundle
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.play.core.assetpacks.c1_2
import java.util.concurrent.TimeUnit
import kotlin.reflect.p_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import injection.Injectable
import javax.inject.Inject
import navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.core.extensions.widgets.ViewExtKt.show
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.system.NetworkHelper
import ua.com.wl.data.workers.ConsumerSyncWorker
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.utils.DialogFactory
import app.ui.BaseBindingFragment
import app.state.ViewState
import utils.getNetworkStatusOf

@Injectable
class SplashFragment : BaseBindingFragment<FragmentSplashBinding, SplashFragmentVM>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var configurator: Configurator

    /**
     * Holds the pending delayed authentication so that scheduleSplash can cancel it; at most one
     * is pending at a time.
     */
    private var splashJob: Job? = null

    private val navArgs: SplashFragmentArgs by navArgs()

    override fun getViewModelId(): Int = 8
    override fun getLayoutResId(): Int = R.layout.fragment_splash

    /**
     * Holds whichever dialog is on screen; each new dialog replaces it after dismissDialog closes
     * the old one.
     */
    private var progressDialog: MaterialDialog? = null

    override fun createViewModel(bundle: Bundle?, binding: FragmentSplashBinding): SplashFragmentVM {
        return ViewModelProvider(this, viewModelFactory).get(SplashFragmentVM::class.java)
    }

    /**
     * The when branches are checked in order. A null workInfo takes the first branch, just as a
     * true c1_2.W does.
     */
    fun handleWorkInfo(workInfo: WorkInfo?) {
        if (workInfo != null && c1_2.T(workInfo)) dismissDialog()
        when {
            workInfo == null || c1_2.W(workInfo) -> {
                // Finishes every activity in the task and starts MainActivity with the launching
                // intent's extras.
                activity?.finishAffinity()
                val bundle: Bundle = emptyBundle()
                val extras: Bundle = activity?.intent?.extras ?: emptyBundle()
                bundle.putAll(extras)
                // Put after putAll, so it overwrites any extra that already has the key
                // "data_string".
                bundle.putString("data_string", activity?.intent?.dataString)
                startActivity(Intent(activity, MainActivity::class.java).apply { putExtras(bundle) })
            }

            c1_2.V(workInfo) -> {
                dismissDialog()
                progressDialog = DialogFactory.showProgressDialog(
                    requireContext(), null, getString(R.string.alert_wait), false, false, null, null, 0
                )
            }

            // The bar is hidden in any case, but a dialog appears only when "error_msg" is
            // present; its retry action calls enqueueSyncWorker again.
            c1_2.S(workInfo) -> {
                setLoadingHidden(true)
                c1_2.e0(workInfo, "error_msg")?.let { errorMsg ->
                    dismissDialog()
                    progressDialog = DialogFactory.showMessageDialog(
                        requireContext(), getString(R.string.alert_error), errorMsg, true, true,
                        getString(R.string.action_retry), { enqueueSyncWorker() }, getString(R.string.action_close), null, 0
                    )
                }
            }
        }
    }

    /**
     * Each call builds a new one-time request and observes its WorkInfo by request id for as long
     * as the view lifecycle lasts.
     */
    fun enqueueSyncWorker() {
        val workStep = ConsumerSyncWorker.WorkStep.ALL
        val workData = Data.Builder().putString("work_step", workStep.name).build()

        // Linear backoff starts at 10000 ms and grows by that amount on each retry, so 10 s, then
        // 20 s, then 30 s; Constraints.NONE sets no requirement such as network.
        val workRequest = OneTimeWorkRequestBuilder<ConsumerSyncWorker>()
            .addTag(workStep.name)
            .setInputData(workData)
            .setConstraints(Constraints.NONE)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
            .build()

        p_2.D(requireContext(), "ConsumerSyncWorker", workRequest)

        c1_2.Z(requireContext(), workRequest.id)
            .observe(
                viewLifecycleOwner,
                Observer { workInfo ->
                    handleWorkInfo(workInfo)
                }
            )
    }

    /**
     * The logotype group is shown whatever the flag is; only the progress bar's visibility follows
     * isHidden.
     */
    fun setLoadingHidden(isHidden: Boolean) {
        binding?.logotypeGroup?.let { show(it) }
        binding?.progressBar?.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // An UNDEFINED status is ignored. AVAILABLE shows the bar and starts the countdown, and
        // any other status hides the bar.
        if (navArgs.skipSplash)
            findNavControllerOrNull(R.id.splashFragment)?.navigate(R.id.authentication, Bundle())
        else getNetworkStatusOf(this).observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                NetworkHelper.Status.UNDEFINED -> Unit
                NetworkHelper.Status.AVAILABLE -> {
                    setLoadingHidden(false)
                    scheduleSplash()
                }
                else -> setLoadingHidden(true)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as SplashFragmentVM?)?.deepLinkUri?.value = activity?.intent?.dataString

        // Lets the window extend beyond the screen bounds; onDestroyView clears this flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        binding?.run {
            // Passes 1000 ms to clicks. A tap reschedules the splash only while the current
            // network status is AVAILABLE.
            clicks(tryAgainButton, TimeUnit.SECONDS.toMillis(1), 0L, false, lifecycleScope, { _, _ ->
                if (getNetworkStatusOf(this@SplashFragment).value == NetworkHelper.Status.AVAILABLE) {
                    scheduleSplash()
                }
            }, 0)
        }

        (viewModel as SplashFragmentVM?)?.let { viewModel ->
            viewModel.authState.asLiveData(p_2.S(viewModel)).observe(viewLifecycleOwner, Observer { authState ->
                when (authState) {
                    is ViewState.Initial -> {
                        scheduleSplash()
                    }

                    is ViewState.Success, is ViewState.Failure -> {
                        enqueueSyncWorker()
                    }

                    else -> {
                    }
                }
            })
        }
    }

    private fun dismissDialog() {
        progressDialog?.dismiss()
    }

    fun scheduleSplash() {
        // Cancelling first means repeated triggers, such as network changes or retry taps, restart
        // the delay instead of stacking authentication calls.
        splashJob?.cancel()
        splashJob = lifecycleScope.launch {
            // The delay comes from the configurator key and defaults to 2000 ms when it is unset.
            // The job runs in lifecycleScope, so it ends with the fragment.
            delay(configurator.getLong("DLP_SPLASH_SCREEN_DURATION_MILLIS", 2000L))
            (viewModel as SplashFragmentVM?)?.authentication()
        }
    }

    override fun onDestroyView() {
        // Closes any open dialog before the view is torn down.
        dismissDialog()
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

}
