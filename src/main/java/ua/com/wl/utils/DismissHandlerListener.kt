/*
 * Calls dismissHandler with the shop's cart guest count when the dialog closes, but only while the
 * shared checkDismiss flag is still true.
 */
package ua.com.wl.utils

import android.content.DialogInterface
import app.model.Shop
import kotlin.jvm.internal.Ref

class DismissHandlerListener(
    private val checkDismiss: Ref.BooleanRef,
    private val dismissHandler: (String?) -> Unit,
    private val holder: Shop
    ) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        if (checkDismiss.element) { dismissHandler(holder.cartInfo?.guestsCount) }
    }
}
