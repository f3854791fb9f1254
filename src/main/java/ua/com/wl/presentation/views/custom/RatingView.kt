package ua.com.wl.presentation.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import binding.RatingButtonsBinding
import ua.com.wl.dongustavo.R

/** Five faces from negative to positive (view_rating); tapping one selects it as the rating and is a tap on this view. */
class RatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class Rating(val value: Int, val viewId: Int) {
        RATING_NEGATIVE(1, R.id.negative_image_view),
        RATING_NEGATIVE_LIGHT(2, R.id.negative_light_image_view),
        RATING_NEUTRAL(3, R.id.neutral_image_view),
        RATING_POSITIVE_LIGHT(4, R.id.positive_light_image_view),
        RATING_POSITIVE(5, R.id.positive_image_view);

        companion object {
            fun of(value: Int) = values().firstOrNull { it.value == value }
        }
    }

    var rating: Rating? = null
        private set
    private var listener: ((Int) -> Unit)? = null

    init {
        // Bound as the binding layout it is, so its layout tag is cleared and a screen that binds this view skips it.
        DataBindingUtil.inflate<RatingButtonsBinding>(LayoutInflater.from(context), R.layout.view_rating, this, true)
        Rating.values().forEach { r -> findViewById<View>(r.viewId)?.setOnClickListener { setRating(r, true); performClick() } }
    }

    /** Selects [rating]'s face; with [notify] the rating listener hears of it. */
    fun setRating(rating: Rating?, notify: Boolean) {
        this.rating = rating
        Rating.values().forEach { findViewById<View>(it.viewId)?.isSelected = it == rating }
        if (notify && rating != null) listener?.invoke(rating.value)
    }

    fun setOnRatingChangeListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }
}
