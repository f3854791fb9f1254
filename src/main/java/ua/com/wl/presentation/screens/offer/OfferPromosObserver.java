/*
 * Turns an observed offer into the list of promotions shown by the offer screen and hands that
 * list to the fragment. Nothing happens for a null offer or one whose promotion is not active. An
 * empty result is not submitted, so the fragment keeps whatever list it had before.
 */
package ua.com.wl.presentation.screens.offer;

import androidx.lifecycle.Observer;

import com.facebook.appevents.ml.e_2;

import java.util.ArrayList;

import kotlin.reflect.p_2;

import offers2.Offer;

import app.dto.promotion.PromotionDto;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import offerpromotion.OfferPromotions;

public final class OfferPromosObserver implements Observer {

    public final OfferFragment fragment;

    public OfferPromosObserver(OfferFragment offerFragment) {
        this.fragment = offerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OfferFragment offerFragment = this.fragment;
        Offer offer = (Offer) obj;
        e_2.i(offerFragment, "this$0");
        if (offer != null && offer.isPromotionActive()) {
            // The discount goes in before the cash back, so the list has zero, one or two entries
            // in that fixed order; with both flags true it is [discount, cashBack].
            ArrayList<PromotionDto> arrayList = new ArrayList<>();
            if (offer.isDiscount()) {
                OfferPromotions offerPromos = offer.promotions;
                e_2.f(offerPromos);
                PromotionDto offerPromo = offerPromos.discount;
                e_2.f(offerPromo);
                arrayList.add(offerPromo);
            }
            if (offer.isCashBack()) {
                OfferPromotions offerPromos2 = offer.promotions;
                e_2.f(offerPromos2);
                PromotionDto offerPromo2 = offerPromos2.cashBack;
                e_2.f(offerPromo2);
                arrayList.add(offerPromo2);
            }
            if (!arrayList.isEmpty()) {
                // submitPromos takes a Continuation, so it is called from inside a suspending
                // block instead of directly from this callback.
                p_2.g0(com.facebook.internal.e_2.G(offerFragment), null, null, (Function2) (scope, c) -> offerFragment.submitPromos(arrayList, (Continuation) c), 3, null);
            }
        }
    }
}
