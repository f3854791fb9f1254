/*
 * Binds offer data to material text views: the cart counter for an offer and the promotion chip on
 * offer items. The chip logic compares the offer's own promotion overall type with a requested
 * type filter. Based on that comparison, it fills the chip as a discount, cash back or novelty
 * chip through the three apply helpers, or hides it. Each helper that fills the chip sets its
 * text, text color and background together.
 */
package ua.com.wl.presentation.views.binding;

import android.content.Context;

import com.google.android.material.textview.MaterialTextView;

import androidx.core.content.ContextCompat;
import app.model.Cart;
import offers2.Offer;
import ua.com.wl.core.extensions.widgets.ViewExtKt;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType;
import ua.com.wl.dongustavo.R;

public final class OfferBindings {

    /**
     * Weight offers show the cart's weight counter through a format string resource, and a check
     * of weightUnit against 0.05F selects the two-decimal format. Other offers show the integer
     * order counter.
     */
    public static final void setOrderCounter(MaterialTextView view, Offer offer, Cart cart) {

        view.setText(

                com.facebook.appevents.ml.e_2.c(offer != null ? offer.isWeight : null, true)
                        ?

                        (

                                com.facebook.appevents.ml.e_2.b((offer != null ? offer.weightUnit : null), 0.05F)
                                        ?


                                        view.getContext().getString(R.string.format_double_offer_weight_two_decimals, cart != null ? cart.orderCounterWeight : null)
                                        :

                                        view.getContext().getString(R.string.format_double_offer_weight, cart != null ? cart.orderCounterWeight : null))
                        : String.valueOf(cart != null ? Integer.valueOf(cart.orderCounter) : null));
    }

    public static final void setPromotionChip(MaterialTextView view, Offer offer, PromotionOverallType promotionOverallStatus, Boolean isNovelty) {

        // With no offer the chip is hidden outright.
        if (null == offer) {
            ViewExtKt.hide(view);
            return;
        }

        boolean isPromotionActive = offer.isPromotionActive();

        // 8 is View.GONE and 0 is View.VISIBLE, so the chip starts as gone and turns visible only
        // when a helper fills it.
        int visibilityNew = 8;

        // Without an active promotion, only the novelty chip can appear.
        if (!isPromotionActive) {
            visibilityNew = applyNovelty(isNovelty, offer, view) ? 0 : 8;
        } else {
            PromotionOverallType overallStatus = (offer.promotions != null) ? offer.promotions.getOverallType() : null;

            // The offer's type must match the requested filter for its chip to show. An UNDEFINED
            // filter falls back to novelty, and any other filter hides the chip; for example, a
            // DISCOUNT offer with a CASH_BACK filter is hidden.
            if (overallStatus == PromotionOverallType.DISCOUNT) {
                if (promotionOverallStatus == PromotionOverallType.DISCOUNT) {
                    applyDiscount(view, offer);
                    ViewExtKt.show(view);
                    return;
                }

                if (promotionOverallStatus == PromotionOverallType.UNDEFINED) {
                    view.setVisibility(applyNovelty(isNovelty, offer, view) ? 0 : 8);
                    return;
                }
                ViewExtKt.hide(view);
                return;
            }

            // Same rules as the discount case, applied to cash back offers.
            if (overallStatus == PromotionOverallType.CASH_BACK) {
                if (promotionOverallStatus == PromotionOverallType.CASH_BACK) {
                    applyCashBack(view, offer);
                    ViewExtKt.show(view);
                    return;
                }

                if (promotionOverallStatus == PromotionOverallType.UNDEFINED) {
                    view.setVisibility(applyNovelty(isNovelty, offer, view) ? 0 : 8);
                    return;
                }

                ViewExtKt.hide(view);
                return;
            }

            // Null promotions give a null type, which fails this check and reaches the early
            // return below.
            if (overallStatus == PromotionOverallType.UNDEFINED) {
                view.setVisibility(applyNovelty(isNovelty, offer, view) ? 0 : 8);
                return;
            }

            // an unknown overall type leaves the chip untouched
            if (overallStatus != PromotionOverallType.ALL) {
                return;
            }

            // For an ALL offer the filter alone picks the chip: DISCOUNT and CASH_BACK fill it,
            // UNDEFINED falls back to novelty, and any other value hides it.
            if (promotionOverallStatus == PromotionOverallType.DISCOUNT) {
                applyDiscount(view, offer);
                ViewExtKt.show(view);
                return;
            }

            if (promotionOverallStatus == PromotionOverallType.CASH_BACK) {
                applyCashBack(view, offer);
                ViewExtKt.show(view);
                return;
            }

            if (promotionOverallStatus != PromotionOverallType.UNDEFINED) {
                ViewExtKt.hide(view);
                return;
            }
            // Only this path and the inactive-promotion path reach the final setVisibility call.
            visibilityNew = applyNovelty(isNovelty, offer, view) ? 0 : 8;
        }

        view.setVisibility(visibilityNew);
    }

    /**
     * The chip is styled only when both the caller's isNovelty and the offer's isNovelty pass the
     * e_2.c check against true. Otherwise the view is left unchanged, and the false result makes
     * callers set it to GONE.
     */
    public static final boolean applyNovelty(Boolean isNovelty, Offer offer, MaterialTextView view) {
        boolean isUsingNovelty;
        if (com.facebook.appevents.ml.e_2.c(isNovelty, true) && com.facebook.appevents.ml.e_2.c(offer.isNovelty, true)) {
            view.setText(view.getContext().getString(R.string.offer_tip_novelty));
            Context context = view.getContext();
            view.setTextColor(ContextCompat.getColor(context, R.color.colorTextViewChipNovelty));
            view.setBackgroundResource(R.drawable.background_text_view_chip_novelty);
            isUsingNovelty = true;
        } else {
            isUsingNovelty = false;
        }
        return isUsingNovelty;
    }

    public static final void applyCashBack(MaterialTextView view, Offer offer) {
        Context context = view.getContext();
        Object[] objArr = new Object[1];
        // The cash back value is stored as a string and parsed to a float for the format argument.
        // If any link in the chain is null, the argument is null, and a non-numeric value makes
        // parseFloat throw NumberFormatException.
        objArr[0] = (offer.promotions != null && offer.promotions.cashBack != null && offer.promotions.cashBack.value != null) ? Float.parseFloat(offer.promotions.cashBack.value) : null;
        view.setText(context.getString(R.string.offer_tip_promo_cashback, objArr));
        Context context2 = view.getContext();
        view.setTextColor(ContextCompat.getColor(context2, R.color.colorTextViewChipPromoCashBack));
        view.setBackgroundResource(R.drawable.background_text_view_chip_promo_cash_back);
    }

    public static final void applyDiscount(MaterialTextView view, Offer offer) {
        Context context = view.getContext();
        Object[] objArr = new Object[1];
        // Same parsing as applyCashBack, using the discount value; for example, "15" becomes
        // 15.0f.
        objArr[0] = (offer.promotions != null && offer.promotions.discount != null && offer.promotions.discount.value != null) ? Float.parseFloat(offer.promotions.discount.value) : null;
        view.setText(context.getString(R.string.offer_tip_promo_discount, objArr));
        Context context2 = view.getContext();
        view.setTextColor(ContextCompat.getColor(context2, R.color.colorTextViewChipPromoDiscount));
        view.setBackgroundResource(R.drawable.background_text_view_chip_promo_discount);
    }

}
