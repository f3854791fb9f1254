package ua.com.wl.presentation.views.adapters

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import holders.BindingViewHolder
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
private fun RecyclerView.ViewHolder.bindItem(item: Any?) = (this as BindingViewHolder<Any?, *>).bind(item)

/** A paged list whose rows are binding view holders. */
abstract class PagedDataAdapter<T : Any> @JvmOverloads constructor(
    diffCallback: DiffUtil.ItemCallback<T>,
    mainDispatcher: CoroutineContext = Dispatchers.Main,
    workerDispatcher: CoroutineContext = Dispatchers.Default,
) : PagingDataAdapter<T, RecyclerView.ViewHolder>(diffCallback, mainDispatcher, workerDispatcher) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = holder.bindItem(getItem(position))
}

/** A list of items set at once, whose rows are binding view holders. */
abstract class DataListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<Any?>()

    /** Replaces the items; with [append] they are added after the current ones. */
    @JvmOverloads
    fun setItems(newItems: List<Any?>?, append: Boolean = false) {
        if (!append) items.clear()
        newItems?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = holder.bindItem(items[position])
}

/** A list whose changes are worked out by [diffCallback] ([ListDiffCallback]) and sent to [updateCallback]. */
abstract class DiffDataAdapter(val diffCallback: DiffUtil.ItemCallback<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = mutableListOf<Any>()
    val updateCallback = AdapterListUpdateCallback(this)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = holder.bindItem(items[position])
}

/** Compares a diff adapter's items with [newItems] by the adapter's item callback. */
class ListDiffCallback(private val adapter: DiffDataAdapter, private val newItems: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize() = adapter.items.size
    override fun getNewListSize() = newItems.size
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
        adapter.diffCallback.areItemsTheSame(adapter.items[oldPosition], newItems[newPosition])
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
        adapter.diffCallback.areContentsTheSame(adapter.items[oldPosition], newItems[newPosition])
}
