package ua.com.wl.presentation.views.helpers.recycler_view.managers

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/** A linear layout manager whose rows take [percent] of the list's width (or height, vertically). */
class PercentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean, private val percent: Double) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        if (orientation == HORIZONTAL) child.layoutParams.width = (width * percent).toInt()
        else child.layoutParams.height = (height * percent).toInt()
        super.measureChildWithMargins(child, widthUsed, heightUsed)
    }
}
