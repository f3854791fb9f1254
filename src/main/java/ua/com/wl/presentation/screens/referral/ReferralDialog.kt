/*
 * Lets the user type a referral code or scan one with the camera, then submits it through
 * ReferralDialogVM. The keyboard's Done action and the confirm button both go through
 * performContinue, which checks connectivity and then launches proceed in the lifecycle scope. A
 * scan result comes back through onActivityResult and is written into the view model's
 * referralCode. Each emission on the view model's events dismisses the dialog.
 */
package ua.com.wl.presentation.screens.referral

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseDialog
import binding.ReferralDialogBaseBinding as DialogViewReferralBinding
import com.google.zxing.integration.android.IntentIntegrator
import injection.Injectable
import javax.inject.Inject
import kotlinx.coroutines.launch
import toasts.showToast
import app.jobs.postOrSetValue
import app.jobs.toMillis
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.ViewExtKt.setInteractive
import ua.com.wl.core.extensions.widgets.setOnEditorAction
import ua.com.wl.dongustavo.R
import com.journeyapps.barcodescanner.CaptureActivity as CapturePortraitActivity

@Injectable
class ReferralDialog : BaseDialog<DialogViewReferralBinding, ReferralDialogVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @JvmField var toast: Toast? = null

    override fun createViewModel(savedInstanceState: Bundle?, binding: DialogViewReferralBinding?) =
        ViewModelProvider(this, viewModelFactory).get(ReferralDialogVM::class.java)

    override fun getBindingVariable() = 8

    override fun getLayoutId() = R.layout.dialog_view_referral

    override fun onCreateDialog(savedInstanceState: Bundle?) = Dialog(
        requireContext(),
        R.style.Theme_Dialog
    ).apply {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Done only submits while the confirm button is enabled, and its callback disables the
        // button before proceed starts, so repeated Done presses cannot start a second proceed
        // until the first job ends.
        binding?.referralCodeEditText?.setOnEditorAction(EditorInfo.IME_ACTION_DONE, true) {
            if (binding?.confirmButton?.isEnabled == true) {
                performContinue { binding?.confirmButton?.let { setInteractive(it, false) } }
            }
        }

        binding?.scanButton
            ?.clicks(lifecycleScope, 1.toMillis(), false) {
                val scanIntegrator = IntentIntegrator.forSupportFragment(this@ReferralDialog).apply {
                    setCaptureActivity(CapturePortraitActivity::class.java)
                    setPrompt("")
                    setCameraId(DEFAULT_ZERO)
                    // The scanner only accepts QR, EAN-13 and Code 128 barcodes.
                    setDesiredBarcodeFormats("QR_CODE", "EAN_13", "CODE_128")
                }

                scanIntegrator.initiateScan()
            }

        // No callback is passed here, so performContinue does no extra disabling of the button for
        // this path.
        binding?.confirmButton?.clicks(lifecycleScope, 0L, true) {
            performContinue(null)
        }

        viewModel?.let { vm ->
            vm.events.asLiveData(vm.viewModelScope.coroutineContext)
                .observe(viewLifecycleOwner) { dismiss() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code are passed on to the superclass.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            val referralCode = viewModel?.referralCode
            // Nothing is written if the result has no intent or the view model has no
            // referralCode.
            if (data != null && referralCode != null) {
                // A cancelled scan has no contents
                val contents = IntentIntegrator.parseActivityResult(
                    requestCode, resultCode, data
                ).contents ?: return
                referralCode.postOrSetValue(contents)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun performContinue(callback: (() -> Unit)?) {
        if (viewModel?.isConnected?.value == true) {
            callback?.invoke()
            // invokeOnCompletion runs whether proceed succeeds, fails or is cancelled, so the
            // button is made interactive again once the job ends.
            lifecycleScope.launch { viewModel?.proceed() }.invokeOnCompletion {
                binding?.confirmButton?.let { setInteractive(it, true) }
            }
        } else {
            // The returned toast is stored so the next call can replace it and onDestroyView can
            // cancel it, and the button is made interactive again without calling proceed.
            toast =
                showToast(toast, requireContext(), getString(R.string.alert_network_connection_error))
            binding?.confirmButton?.let { setInteractive(it, true) }
        }
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the last toast so it does not stay on screen after the view is gone.
        toast?.cancel()
    }

}
