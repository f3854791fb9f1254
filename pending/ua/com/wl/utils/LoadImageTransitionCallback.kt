package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

internal class LoadImageTransitionCallback(
    private val view: ImageView
) : Function2<Drawable, i3.d<in Drawable>?, Unit> {
    /**
     * The transition argument is ignored, so the drawable is set at once.
     */
    override fun invoke(res: Drawable, transition: i3.d<in Drawable>?) {
        view.setImageDrawable(res)
    }
}
