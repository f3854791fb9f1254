package ua.com.wl.presentation.screens.other

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

/** The choice of how images load: regularly, sparingly or not at all. */
class ImagePickerDialog {
    @Suppress("UNUSED_PARAMETER")
    fun show(context: Context, childFragmentManager: FragmentManager, regular: Int, sparingly: Int, none: Int, listener: DialogInterface.OnClickListener): AlertDialog =
        AlertDialog.Builder(context).setItems(arrayOf(regular, sparingly, none).map { context.getString(it) }.toTypedArray(), listener).show()
}
