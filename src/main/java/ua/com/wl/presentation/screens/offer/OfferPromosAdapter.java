/*
 * Shows an offer's promotions in a paged RecyclerView list of item_offer_promo rows, with changes
 * between lists judged by OfferPromoDiffCallback. Each holder places its PromotionDto into the
 * row's data binding and forwards taps on the row to the public onItemClick callback. Holders keep
 * no per-row request, so recycling a row needs no cleanup here.
 */
package ua.com.wl.presentation.screens.offer;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.facebook.appevents.ml.e_2;

import kotlin.jvm.functions.Function2;
import viewholders.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dto.promotion.PromotionDto;

import app.jobs.ExtensionUtils;

import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.PagedDataAdapter;
import ua.com.wl.utils.OfferPromoDiffCallback;

public final class OfferPromosAdapter extends PagedDataAdapter<PromotionDto> {

    /**
     * Read when a row is tapped, so it can be set after rows are bound; while it is null, taps do
     * nothing.
     */
    public Function1<? super PromotionDto, Unit> onItemClick;

    public OfferPromosAdapter() {
        super(OfferPromoDiffCallback.INSTANCE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        e_2.i(parent, "parent");
        return new OfferPromoItemViewHolder(com.afollestad.materialdialogs.utils.a_2.C(parent, R.layout.item_offer_promo));
    }

    public final class OfferPromoItemViewHolder extends BaseViewHolder {

        public OfferPromoItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onSafeBind(Object o) {
            PromotionDto item = (PromotionDto) o;
            e_2.i(item, "item");
            binding.setVariable(ua.com.wl.dongustavo.BR.item, item);

            // The handler captures this bind's item and is tied to the holder's scope.
            ViewExtKt.clicks(this.rootView, ExtensionUtils.toMillis(1), 0L, false, this.scope, (Function2) (u, c) -> {
                if (onItemClick != null) onItemClick.invoke(item);
                return Unit.INSTANCE;
            }, 6);
        }
    }
}
