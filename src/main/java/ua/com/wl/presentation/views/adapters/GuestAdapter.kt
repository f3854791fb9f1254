/*
 * Shows a list of string items and reports a tapped row's item through onGuestSelected. One
 * LiveData is built per adapter from the configured shop chain and shop ids, and every view holder
 * shares it. Each holder observes it with a lifecycle owner found from its parent. For numeric
 * items above zero, the holder writes a title that includes the observed value.
 */
package ua.com.wl.presentation.views.adapters

import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.l_2
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.afollestad.materialdialogs.utils.a_2
import binding.ItemGuestBinding
import holders.BindingViewHolder
import app.repository.ProjectRepository
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.model.Shop
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.BR
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers

class GuestAdapter(
    private val shopsInteractor: ProjectRepository,
    configurator: Configurator
) : DataListAdapter() {

    /**
     * flatMapLatest cancels the previous project stream whenever a new chain arrives. A null chain
     * maps to an empty flow, so titles keep their last value.
     */
    private val liveShops =
        shopsInteractor.observeShopChain(configurator.shopChainId, configurator.shopId)
            .flatMapLatest { chain ->
                if (chain == null) emptyFlow()
                else shopsInteractor.observeProject(chain.shopId)
            }
            .asLiveData(context = CoroutineDispatchers.ioDispatcher)
    /**
     * Called with the bound item string on a row click; while null, clicks do nothing.
     */
    var onGuestSelected: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GuestItemViewHolder(
            a_2.C(parent, R.layout.item_guest), liveShops,
            // In a dialog the view tree has no owner: the activity behind it is used.
            parent.findViewTreeLifecycleOwner()
                ?: generateSequence(parent.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<LifecycleOwner>().first()
        )
    }

    inner class GuestItemViewHolder(view: View, private val liveShop: LiveData<Shop>, private val lifecycleOwner: LifecycleOwner) :
        BindingViewHolder<String, ItemGuestBinding>(view), l_2 {

        /**
         * Kept so that rebinding removes the previous item's observer before adding a new one;
         * otherwise a recycled holder would still run old observers.
         */
        private var shopObserver: Observer<Shop>? = null

        override fun onSafeBind(item: String) {
            shopObserver?.let { liveShop.removeObserver(it) }
            shopObserver = Observer<Shop> {
                // toInt() throws NumberFormatException for non-numeric items. For "3", the title
                // becomes the template text followed by the shop value in « ». For "0" or "-2",
                // the title is left as it is.
                if (0 < item.toInt()) binding.title.text = binding.root.context.getString(R.string.in_social_project_template) + " «$it»"
            }.also { liveShop.observe(lifecycleOwner, it) }

            binding.root.clicks(scope = scope) {
                onGuestSelected?.invoke(item)
            }

            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }
    }
}
