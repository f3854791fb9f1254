package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import ua.com.wl.presentation.views.helpers.editable.MaskWatcher

/** Puts the cursor of a masked field on its first empty slot when the field is touched. */
class MaskTouchListener(private val watcher: MaskWatcher) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) v.post { watcher.moveCursorToSeparator() }
        return false
    }
}
