/*
 * Observes whether pre-ordering is allowed for one offer row. The Boolean is written into the
 * holder's isVisible value, and when it is true, clicks on incTextView and decTextView are routed
 * to OfferInfoClickAction and OfferShopClickAction built from the stored adapter and offer.
 */
package ua.com.wl.presentation.screens.offers;

import androidx.lifecycle.Observer;

import binding.OfferItemBaseBinding;

import com.facebook.appevents.ml.e_2;
import com.google.android.material.textview.MaterialTextView;

import app.jobs.ExtensionUtils;

import offers2.Offer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import ua.com.wl.core.extensions.widgets.ViewExtKt;

public final class PreOrderStateObserver implements Observer {
    /**
     * Fixed at construction, which binds this observer to a single row holder, adapter and offer.
     */
    public final OffersAdapter.OfferItemViewHolder holder;
    public final OffersAdapter adapter;
    public final Offer item;
    public PreOrderStateObserver(OffersAdapter.OfferItemViewHolder holder, OffersAdapter adapter, Offer offer) {
        this.holder = holder;
        this.adapter = adapter;
        this.item = offer;
    }

    @Override
    public final void onChanged(Object obj) {
        OffersAdapter.OfferItemViewHolder holder = this.holder;
        OffersAdapter adapter = this.adapter;
        Offer item = this.item;
        Boolean isPreOrderAllowed = (Boolean) obj;
        e_2.i(holder, "this$0");
        e_2.i(adapter, "this$1");
        e_2.i(item, "$item");
        // Visibility is set before the flag is tested, so it follows every emission, including
        // false.
        ExtensionUtils.postOrSetValue(holder.isVisible, isPreOrderAllowed);
        e_2.g(isPreOrderAllowed, "isPreOrderAllowed");
        // Unboxing here fails on a null value. On true, both handlers are registered anew each
        // time, within holder.scope.
        if (isPreOrderAllowed) {
            MaterialTextView materialTextView = ((OfferItemBaseBinding) holder.binding).incTextView;
            e_2.g(materialTextView, "binding.incTextView");
            ViewExtKt.clicks(materialTextView, 0L, 0L, false, holder.scope, (Function2) (u, c) -> new OfferInfoClickAction(adapter, item).invoke(materialTextView, (Continuation) c), 7);
            MaterialTextView materialTextView2 = ((OfferItemBaseBinding) holder.binding).decTextView;
            e_2.g(materialTextView2, "binding.decTextView");
            ViewExtKt.clicks(materialTextView2, 0L, 0L, false, holder.scope, (Function2) (u, c) -> new OfferShopClickAction(adapter, item).invoke(materialTextView2, (Continuation) c), 7);
        }
    }
}
