package decoration

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the date row of the topmost visible item pinned at the top of the list ([sticky]), drawn
 * [leftMargin] from the left; the next date row pushes it up. [isHeader] tells date rows by position.
 */
class SeparatorItemDecoration(
    recyclerView: RecyclerView,
    leftMargin: Number,
    private val sticky: Boolean,
    private val isHeader: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {
    private val margin = leftMargin.toFloat()
    private var header: RecyclerView.ViewHolder? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val top = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(top)
        // A date row still whole at the top is its own header: no pinned copy over it.
        if (!sticky || position == RecyclerView.NO_POSITION || isDateRow(position) && top.top >= 0) return
        val headerPosition = (position downTo 0).firstOrNull(::isDateRow) ?: return
        val view = headerView(parent, headerPosition) ?: return
        val next = (1 until parent.childCount).map(parent::getChildAt).firstOrNull {
            parent.getChildAdapterPosition(it).let { p -> p > position && isDateRow(p) }
        }
        c.save()
        c.translate(margin, minOf(0, (next?.top ?: Int.MAX_VALUE) - view.height).toFloat())
        view.draw(c)
        c.restore()
    }

    /** Rows past the list (a load-state footer) are no date rows. */
    private fun isDateRow(position: Int) = runCatching { isHeader(position) }.getOrDefault(false)

    /** The kept header row, bound again each time, so data refreshed under the same position shows. */
    private fun headerView(parent: RecyclerView, position: Int): View? {
        val adapter = parent.adapter ?: return null
        val type = adapter.getItemViewType(position)
        val holder = header?.takeIf { it.itemViewType == type } ?: adapter.createViewHolder(parent, type).also { header = it }
        adapter.bindViewHolder(holder, position)
        return holder.itemView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }
}
