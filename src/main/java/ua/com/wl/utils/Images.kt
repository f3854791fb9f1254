package ua.com.wl.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.transition.Transition
import ua.com.wl.dongustavo.R

/** Loads the image of the url into the view; by default pic_no_image stands in while loading, for no url and on failure. */
fun loadImage(
    view: ImageView, imageUrl: String?, placeholder: Int? = R.drawable.pic_no_image, fallback: Int? = R.drawable.pic_no_image,
    error: Int? = R.drawable.pic_no_image, scaleType: ScaleType? = null,
    onCleared: ((Drawable?) -> Unit)? = { view.setImageDrawable(it) },
    onReady: ((Drawable, Transition<in Drawable>?) -> Unit)? = LoadImageTransitionCallback(view)
): Request? = ImageUtilsKt.loadImage(view, imageUrl, placeholder, fallback, error, scaleType, onCleared, onReady)
