package viewholder

import android.view.View
import android.widget.TextView
import viewholders.BaseViewHolder

/** The date row between list items (item_list_separator_date): shows the item as text. */
class DateSeparatorViewHolder(view: View) : BaseViewHolder(view) {
    override fun onSafeBind(item: Any) {
        (rootView as TextView).text = item.toString()
    }
}
