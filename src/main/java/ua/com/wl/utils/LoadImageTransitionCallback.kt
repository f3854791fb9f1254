/*
 * Puts a loaded Drawable into the given ImageView. The Glide transition argument is accepted but
 * not used, so no transition is run here.
 */
package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView

internal class LoadImageTransitionCallback(
    private val view: ImageView
) : Function2<Drawable, com.bumptech.glide.request.transition.Transition<in Drawable>?, Unit> {
    override fun invoke(res: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        view.setImageDrawable(res)
    }
}
