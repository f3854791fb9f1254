package ua.com.wl.presentation.screens.offer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.facebook.appevents.ml.e_2;

import holders.ItemBindingHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dto.promotion.PromotionDto;

import app.jobs.ExtensionUtils;

import ua.com.wl.core.extensions.widgets.ViewExtensionsKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.OfferPromoDiffCallback;

/**
 * Paged list of an offer's promos. Rows only react to taps.
 */
public final class OfferPromosAdapter extends PagedDataAdapter {

    public Function1<? super PromotionDto, Unit> onItemClick;

    public OfferPromosAdapter() {
        // OfferPromoDiffCallback decides which promos count as the same item when the list is
        // replaced.
        super(OfferPromoDiffCallback.INSTANCE, null, null, 6);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        return new OfferPromoItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_offer_promo));
    }

    public final class OfferPromoItemViewHolder extends ItemBindingHolder {

        public OfferPromoItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSafeBind(Object o) {
            OfferPromo item = (OfferPromo) o;
            e_2.i(item, "item");

            // The item is captured at bind time and clicks run in the holder's scope, so a reused
            // holder reports the promo it currently shows.
            ViewExtensionsKt.clicks(this.rootView, ExtensionUtils.toMillis(1), 0L, false, this.scope, new OfferPromosAdapter$OfferPromoItemViewHolder$onSafeBind$1(OfferPromosAdapter.this, item, null), 6);
        }
    }
}
