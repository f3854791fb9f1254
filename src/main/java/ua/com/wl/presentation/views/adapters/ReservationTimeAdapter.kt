/*
 * Shows time strings as buttons in a list. Each bound holder puts its item into the binding and
 * passes button clicks to onTimeSelected along with that time string.
 */
package ua.com.wl.presentation.views.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.a_2
import binding.ButtonBinding
import holders.BindingViewHolder
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.BR
import ua.com.wl.dongustavo.R

class ReservationTimeAdapter(
    private val configurator: Configurator
) : DataListAdapter() {

    var onTimeSelected: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TimeItemViewHolder(a_2.C(parent, R.layout.item_time))
    }

    inner class TimeItemViewHolder(view: View) : BindingViewHolder<String, ButtonBinding>(view) {

        override fun onSafeBind(item: String) {
            // The lambda uses the item captured at this bind; while onTimeSelected is null, a
            // click does nothing.
            clicks(binding.timeButton, 0L, 0L, false, scope, { _, _ -> onTimeSelected?.invoke(item) }, 7)
            binding.setVariable(BR.item, item)

            binding.executePendingBindings()
        }
    }
}
