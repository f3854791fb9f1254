/*
 * The same layout serves every load state; only binding differs, toggling the progress bar from
 * the state LoadStateAdapter passes in.
 */
package loadstate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.dongustavo.R

/** The footer row of a paged list: a progress bar while the next page loads (item_append). */
class LoadStateFooterAdapter : LoadStateAdapter<LoadStateFooterAdapter.FooterViewHolder>() {
    /**
     * Inflates with attachToRoot false, since the RecyclerView adds the row itself.
     */
    class FooterViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_append, parent, false))

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = FooterViewHolder(parent)

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        /**
         * NotLoading and Error both hide the bar; a row lacking progress_bar is left alone.
         */
        holder.itemView.findViewById<View>(R.id.progress_bar)?.isVisible = loadState is LoadState.Loading
    }
}
