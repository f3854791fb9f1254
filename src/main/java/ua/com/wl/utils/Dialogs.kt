package ua.com.wl.utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems

/** A shown message dialog: submit is the positive button, cancel the negative one. */
fun confirmDialog(
    ctx: Context, title: String?, message: String?, cancelText: String? = null, cancelCallback: ((MaterialDialog) -> Unit)? = null,
    submitText: String? = null, submitCallback: ((MaterialDialog) -> Unit)? = null
): MaterialDialog = DialogFactory.showMessageDialog(ctx, title, message, true, true, submitText, submitCallback, cancelText, cancelCallback, 0)

fun showAlertDialog(
    context: Context, title: String? = null, message: String? = null, cancelable: Boolean = true, canceledOnTouchOutside: Boolean = true,
    negativeButtonText: String? = null, positiveButtonText: String? = null, onPositiveButtonClick: ((MaterialDialog) -> Unit)? = null
): MaterialDialog = DialogFactory.showMessageDialog(
    context, title, message, cancelable, canceledOnTouchOutside, positiveButtonText, onPositiveButtonClick, negativeButtonText, null, 0
)

/** A shown message dialog closed by its one button; the cancel and neutral flags keep it from closing otherwise. */
fun Context.createWarningDialog(
    title: String?, message: String?, withCancelButton: Boolean = true, withNeutralButton: Boolean = true, closeText: String?
): MaterialDialog = DialogFactory.showMessageDialog(this, title, message, withCancelButton, withNeutralButton, null, null, closeText, null, 0)

/** A shown dialog around the custom layout. */
fun customDialog(
    ctx: Context, customView: Int, title: String? = null, cancelable: Boolean = true, cancelOnTouchOutside: Boolean = true,
    submitText: String? = null, submitCallback: ((MaterialDialog) -> Unit)? = null, cancelText: String? = null,
    cancelCallback: ((MaterialDialog) -> Unit)? = null
): MaterialDialog = DialogFactory.showCustomViewDialog(
    ctx, title, customView, cancelable, cancelOnTouchOutside, submitText, submitCallback, cancelText, cancelCallback
)

fun Context.createAlertDialog(
    title: String? = null, contentViewResId: Int, isCancelable: Boolean = true, isCanceledOnTouchOutside: Boolean = true,
    positiveButtonText: String? = null, onPositiveButtonClick: ((MaterialDialog) -> Unit)? = null,
    negativeButtonText: String? = null, onNegativeButtonClick: ((MaterialDialog) -> Unit)? = null
): MaterialDialog = customDialog(
    this, contentViewResId, title, isCancelable, isCanceledOnTouchOutside, positiveButtonText, onPositiveButtonClick,
    negativeButtonText, onNegativeButtonClick
)

/** A shown dialog offering the buttons as a list; a pick runs onItemSelected with its index and text. */
fun listDialog(
    ctx: Context, title: String?, message: Int, buttons: List<String>?, onItemSelected: (MaterialDialog, Int, CharSequence) -> Unit
): MaterialDialog = MaterialDialog(ctx).show {
    title?.let { title(text = it) }
    message(message)
    listItems(items = buttons.orEmpty(), selection = onItemSelected)
}
