/*
 * Shows shops in a paged list, inflating the item_shop layout for each row and binding the row's
 * Shop and its holder to it. Every holder gets the adapter's single location LiveData, so all rows
 * read the same location. A tap on a row goes through a rate-limited click stream to onShopClick.
 */
package ua.com.wl.presentation.screens.establishments.shops

import android.location.Location
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.l_2
import androidx.lifecycle.u_2
import app.jobs.clickInterval
import com.afollestad.materialdialogs.utils.a_2
import binding.ItemShopBinding
import app.model.Shop
import ua.com.wl.core.extensions.widgets.ViewExtKt
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.views.adapters.PagedDataAdapter
import ua.com.wl.utils.ShopDiff
import viewholders.SafeBindViewHolder

class ShopsAdapter : PagedDataAdapter<Shop>(ShopDiff.INSTANCE) {

    /**
     * One instance is shared by every holder made in onCreateViewHolder, so setting it updates the
     * location seen by all bound rows.
     */
    val locationLiveData = u_2<Location?>()

    /**
     * It is read on each tap, not at bind time, so it can be set or replaced after rows are bound.
     * While it is null, taps do nothing.
     */
    var onShopClick: ((Shop) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SafeBindViewHolder {
        val view = a_2.C(parent, R.layout.item_shop)
        return ShopItemViewHolder(view, locationLiveData)
    }

    inner class ShopItemViewHolder(
        view: View,
        liveLocation: LiveData<Location?>,
    ) : SafeBindViewHolder(view), l_2 {

        val locationData: LiveData<Location?> = liveLocation

        /**
         * Any item that is not a Shop makes the cast throw.
         */
        override fun onSafeBind(item: Any) {
            item as Shop
            (binding as ItemShopBinding).setHolder(this)
            (binding as ItemShopBinding).setShop(item)

            // Clicks on the whole row are collected in the holder's scope and passed on with the
            // shop bound at that moment.
            ViewExtKt.clicks(rootView, clickInterval(1), 0L, false, scope, { _, _ -> onShopClick?.invoke(item) }, 6)
        }
    }

}
