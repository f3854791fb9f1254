package ua.com.wl.presentation.screens.offer;

import androidx.lifecycle.Observer;

import com.facebook.appevents.ml.e_2;

import java.util.ArrayList;

import kotlin.reflect.p_2;

import offers2.Offer;

import promos.OfferPromo;
import promos.OfferPromos;

/**
 * Collects an offer's discount and cash-back promos and passes them on only when at least one
 * exists.
 */
public final class OfferPromosObserver implements Observer {

    public final OfferFragment fragment;

    public OfferPromosObserver(OfferFragment offerFragment) {
        this.fragment = offerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OfferFragment offerFragment = this.fragment;
        Offer offer = (Offer) obj;
        int i = OfferFragment.NO_VALUE;
        e_2.i(offerFragment, "this$0");
        if (offer != null && offer.hasPromos()) {
            ArrayList<OfferPromo> arrayList = new ArrayList<>();
            // The order of these two blocks sets the list order: the discount comes first, then
            // cash-back.
            if (offer.isDiscount()) {
                OfferPromos offerPromos = offer.promos;
                e_2.f(offerPromos);
                OfferPromo offerPromo = offerPromos.discount;
                e_2.f(offerPromo);
                arrayList.add(offerPromo);
            }
            if (offer.isCashBack()) {
                OfferPromos offerPromos2 = offer.promos;
                e_2.f(offerPromos2);
                OfferPromo offerPromo2 = offerPromos2.cashBack;
                e_2.f(offerPromo2);
                arrayList.add(offerPromo2);
            }
            // An empty list launches nothing, so whatever promo display already exists is left
            // unchanged.
            if (!arrayList.isEmpty()) {
                p_2.g0(com.facebook.internal.e_2.G(offerFragment), null, null, new OfferFragment$observeViewModel$3$1(offerFragment, arrayList, null), 3, null);
            }
        }
    }
}
