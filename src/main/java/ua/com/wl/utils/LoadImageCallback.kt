/*
 * Shows a loaded Drawable in the given ImageView wherever a (Drawable) -> Unit is expected.
 */
package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

internal class LoadImageCallback(
    private val view: ImageView
) : (Drawable) -> Unit {
    override fun invoke(drawable: Drawable) {
        view.setImageDrawable(drawable)
    }
}
