package ua.com.wl.presentation.screens.coupon.barcode

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import base.BaseDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import di.inject
import dialogs.dismissDialog
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dongustavo.R

/**
 * Dialog fragment that shows a coupon barcode. The barcode arrives as the "barcode" argument.
 */
class CouponBarcodeDialog : BaseDialogFragment() {

    private lateinit var configurator: Any

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val barcode = arguments?.getString("barcode")
        inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val titleTextView: MaterialTextView = view.findViewById(R.id.title_text_view)
        val barcodeImageView: AppCompatImageView = view.findViewById(R.id.barcode_image_view)
        val barcodeTextView: MaterialTextView = view.findViewById(R.id.barcode_text_view)
        val dismissButton: MaterialButton = view.findViewById(R.id.dismiss_button)
        // Throttled so a burst of taps does not run the dismissal repeatedly.
        dismissButton.clicks(throttle = true, scope = lifecycleScope) {
            dismissDialog(this@CouponBarcodeDialog)
        }
        // The configurator is only read while the fragment has a context.
        if (context != null) {
            // Reading the configurator fails while it has not been set.
            configurator
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both cancel flags are set, so a back press or a tap outside also closes the dialog, not
        // just the button.
        return Dialog(requireContext(), R.style.Theme_Dialog).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_view_coupon_barcode, container)

}
