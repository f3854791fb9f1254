/*
 * Static helper that makes a view's click run a CopyClickListener for value, replacing any earlier
 * click listener.
 */
package app.helpers

import android.view.View
import ua.com.wl.presentation.views.binding.CopyClickListener

class AppUtilsViews {
    companion object {
        @JvmStatic
        fun setClickCopyListener(responder: View, value: String?) {
            responder.setOnClickListener(CopyClickListener(responder, value))
        }
    }
}
