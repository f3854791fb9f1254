package toasts

import android.content.Context
import android.widget.Toast

/** Cancels the toast on screen and shows the message in a new one, which the caller keeps for next time. */
fun showToast(toast: Toast?, context: Context, message: String): Toast {
    toast?.cancel()
    return Toast.makeText(context, message, Toast.LENGTH_SHORT).apply { show() }
}
