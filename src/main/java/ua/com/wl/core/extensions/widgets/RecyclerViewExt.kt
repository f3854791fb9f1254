package ua.com.wl.core.extensions.widgets

import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** Rows get [horizontal] at the sides, [vertical] before the first and after the last, [between] between each other. */
fun RecyclerView.setSpacing(horizontal: Int, vertical: Int, between: Int) = addItemDecoration(object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = position == state.itemCount - 1
        outRect.set(horizontal, if (position == 0) vertical else between, horizontal, if (last) vertical else 0)
    }
})

/** A divider from [drawableRes] between rows; horizontal lines for a vertical list. */
fun RecyclerView.addDivider(drawableRes: Int, isHorizontal: Boolean) = addItemDecoration(
    DividerItemDecoration(context, if (isHorizontal) DividerItemDecoration.VERTICAL else DividerItemDecoration.HORIZONTAL).apply {
        ContextCompat.getDrawable(context, drawableRes)?.let { setDrawable(it) }
    }
)
