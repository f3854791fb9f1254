package holders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A list row: its data binding (none when the row layout is not a binding layout), a coroutine scope
 * for its clicks, and [bind], which binds only non-null items.
 */
abstract class BindingViewHolder<T, B : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val binding: B = bindingOf(view)
    @JvmField val rootView: View = view
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun bind(item: T?) {
        if (item == null) return
        onSafeBind(item)
        @Suppress("SENSELESS_COMPARISON")
        if (binding != null) binding.executePendingBindings()
    }

    abstract fun onSafeBind(item: T)
}

@Suppress("UNCHECKED_CAST")
private fun <B> bindingOf(view: View): B = (DataBindingUtil.getBinding(view) ?: (view.tag as? String)?.let { DataBindingUtil.bind<ViewDataBinding>(view) }) as B
