/*
 * Supplies paged offer rows whose holders bind an Offer through data binding, load its thumbnail,
 * route taps to callbacks set by the screen, and decide pre-order availability. The adapter builds
 * one user-balance stream and one shop stream at construction and hands both to every holder,
 * which combines them with the offer's own permissions. The pre-order callback names alias the
 * info and shop callbacks, so each pair shares one slot.
 */
package ua.com.wl.presentation.screens.offers

import balance.Balance
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.utils.a_2
import com.bumptech.glide.request.Request
import binding.ItemOfferBinding
import viewholders.BaseViewHolder
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.jobs.combineLiveData
import offers2.Offer
import app.repository.ProfileRepository
import app.repository.ProjectRepository
import app.model.Shop
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.BR
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.views.adapters.PagedDataAdapter
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.WgItemDiff
import ua.com.wl.utils.loadImage

class OffersAdapter(
    val configurator: Configurator,
    profileRepository: ProfileRepository,
    val offersInteractor: ProjectRepository
) : PagedDataAdapter<Offer>(WgItemDiff.INSTANCE) {

    /**
     * Each callback is read at tap time rather than captured at bind, so assigning it after rows
     * are bound still takes effect; null ignores the tap.
     */
    var onOfferClick: ((Offer) -> Unit)? = null
    var onOfferShopClick: ((Offer) -> Unit)? = null
    var onOfferInfoClick: ((Offer) -> Unit)? = null

    /**
     * Called on every bind, after pending bindings have run, with the row's labels layout and
     * ingredients text view.
     */
    var onLabelsBound: ((View, View) -> Unit)? = null

    /**
     * Copied into each holder when it is created, so a later change leaves existing holders
     * unchanged.
     */
    var showExtraInfo = false

    /** Whether the rows' pre-order controls are on (set by the rubric screen's guest flag observer). */
    @JvmField
    var enabled: Boolean? = null

    val liveRank: LiveData<Balance?>
    val liveShop: LiveData<Shop?>

    init {
        liveRank = profileRepository.observeUser().asLiveData(CoroutineDispatchers.ioDispatcher)
        // flatMapLatest drops the previous project observation whenever the chain changes; a null
        // chain switches to an empty flow, which emits nothing, so the LiveData keeps whatever
        // shop it last held.
        liveShop = offersInteractor.observeShopChain(configurator.cityId, configurator.chainId)
            .flatMapLatest { shopChain ->
                if (shopChain == null)
                    emptyFlow()
                else
                    offersInteractor.observeProject(shopChain.shopId)
            }
            .asLiveData(CoroutineDispatchers.ioDispatcher)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OfferItemViewHolder(
            a_2.C(parent, R.layout.item_offer),
            liveRank = liveRank,
            liveShop = liveShop,
            showExtraInfo = showExtraInfo,
            configurator = configurator
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = (holder as BaseViewHolder).recycle()

    inner class OfferItemViewHolder(
        view: View,
        val liveRank: LiveData<Balance?>,
        val liveShop: LiveData<Shop?>,
        val showExtraInfo: Boolean,
        val configurator: Configurator
    ) : BaseViewHolder(view), LifecycleObserver {

        var imageRequest: Request? = null

        @JvmField
        val isVisible = MutableLiveData<Boolean>()

        override fun onSafeBind(item: Any) {
            item as Offer
            // Variables are set and pending bindings executed before onLabelsBound runs, so that
            // callback sees views already filled from this item.
            val binding = binding as ItemOfferBinding

            binding.setVariable(BR.lifecycleOwner, this)
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
            onLabelsBound?.invoke(binding.labelsLayout, binding.ingredientsTextView)
            imageRequest = loadImage(binding.thumbImageView, item.thumbImageUrl, scaleType = ScaleType.CENTER_CROP)

            itemView.clicks(scope) {
                onOfferClick?.invoke(item)
            }

            // Without a loaded rank only the shop and offer permissions decide pre-order availability
            if (this@OffersAdapter.liveRank.value == null) {
                // The branch is picked once per bind; a rank arriving later still applies the
                // card number check.
                liveRank.combineLiveData(liveShop) { rank, shop ->
                    (rank == null || rank.cardNumber != null) &&
                        isPreOrderEnabled(shop, item)
                }.observe(lifecycleOwner, PreOrderBindStateObserver(this, this@OffersAdapter, item))
            } else {
                // With a rank present, a missing card number or a later null rank turns pre-order
                // off; a rank with no card number gives false even when shop and offer both allow
                // it.
                liveRank.combineLiveData(liveShop) { rank, shop ->
                    rank?.cardNumber != null &&
                        isPreOrderEnabled(shop, item)
                }.observe(lifecycleOwner, PreOrderStateObserver(this, this@OffersAdapter, item))
            }
        }

        // Both flags must be exactly true: a null shop, null permissions or a false flag on either
        // side yields false.
        private fun isPreOrderEnabled(shop: Shop?, item: Offer): Boolean {
            return shop?.permissions?.preOrderAvailable == true &&
                item.permissions?.preOrderAllowed == true
        }

        override fun recycle() {
            // Clearing first cancels this row's thumbnail load before the base class recycles the
            // holder.
            imageRequest?.clear()

            super.recycle()
        }
    }

    /** The home screen's names for the rows' pre-order + and - taps, and a per-item task. */
    var onPreOrderClick by ::onOfferInfoClick
    /**
     * Reads and writes go straight to onOfferShopClick, so a shop-click action reaches whatever
     * remove handler the screen set; onPreOrderClick does the same with onOfferInfoClick.
     */
    var onPreOrderRemoveClick by ::onOfferShopClick
    var itemTask: ((Offer) -> Unit)? = null
}
