package ua.com.wl.presentation.views.adapters

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.l_2
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.C
import binding.ButtonBinding
import holders.BindingViewHolder
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R

class ReservationTimeAdapter(
    private val configurator: Configurator
) : DataListAdapter() {

    /**
     * When null, taps are ignored.
     */
    var onTimeSelected: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TimeItemViewHolder(parent.C(R.layout.item_time))
    }

    inner class TimeItemViewHolder(view: View) : BindingViewHolder<String, ButtonBinding>(view), l_2 {

        override fun onSafeBind(item: String) {
            // Each tap passes the bound time string unchanged to onTimeSelected.
            binding.timeButton.clicks(scope = scope) {
                onTimeSelected?.invoke(item)
            }

            binding.executePendingBindings()
        }
    }
}
