/*
 * Shows a coupon's barcode in a cancellable dialog. The "barcode" string argument is written to
 * the text view and also passed, with the configured barcode format, to e_2.z, whose bitmap fills
 * the image view. The configurator is injected in onCreate and read only in onViewCreated, which
 * the fragment lifecycle calls later.
 */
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
import android.graphics.Color
import javax.inject.Inject
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R

class CouponBarcodeDialog : BaseDialogFragment() {

    @Inject
    lateinit var configurator: Configurator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val barcode = arguments?.getString("barcode")
        inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each lookup uses !!, so a layout missing any of these ids throws NullPointerException
        // here.
        val titleTextView: MaterialTextView = view.findViewById<MaterialTextView>(R.id.title_text_view)!!
        val barcodeImageView: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.barcode_image_view)!!
        val barcodeTextView: MaterialTextView = view.findViewById<MaterialTextView>(R.id.barcode_text_view)!!
        val dismissButton: MaterialButton = view.findViewById<MaterialButton>(R.id.dismiss_button)!!
        // Taps on the dismiss button close this dialog through dismissDialog, with lifecycleScope
        // handed to clicks as the scope.
        clicks(dismissButton, 0L, 0L, true, lifecycleScope, { _, _ -> dismissDialog(this@CouponBarcodeDialog) }, 3)
        // Text and image are set only while the fragment has a context.
        if (context != null) {
            // Reading the configurator fails while it has not been set.
            val barcode = arguments?.getString("barcode")
            barcodeTextView.text = barcode
            barcodeImageView.setImageBitmap(com.facebook.internal.e_2.z(600, 300, Color.BLACK, Color.WHITE, configurator.getBarcodeFormat(), barcode))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A back press and a touch outside the window both cancel the dialog.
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
