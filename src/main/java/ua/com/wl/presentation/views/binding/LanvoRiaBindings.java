/*
 * Shows the payment method for a shop's order in a text view and, when exactly one method is
 * possible, reports it to the cart through a channel. Weight offers are collected from the offer
 * list first, and if any exist, online payment is dropped from the shop's payment options. A
 * single remaining option is shown in the primary caption color and sent as a
 * CartUiEvent.PaymentMethod. Otherwise the text comes from the payment method stored in the shop's
 * workingHours params, or from a select-payment tip in the secondary color, and no event is sent.
 */
package ua.com.wl.presentation.views.binding;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import app.model.Shop;
import navigation.NavigationExtKt;
import offers2.Offer;
import app.ordering.PaymentMethodWrapper;
import app.ordering.PreOrderOptions;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.cart.ordering.CartUiEvent;

public final class LanvoRiaBindings {

    /**
     * Does nothing when shop is null. A null weightOffer list or a null notifyChannel is accepted
     * and only skips the step that uses it.
     */
    public static final void setPaymentMethod(MaterialTextView textView, Shop shop, List<Offer> weightOffer, kotlinx.coroutines.channels.Channel<CartUiEvent> notifyChannel) {
        if (shop != null) {
            Pair<String, Integer> pair;
            // Stays null when weightOffer is null, which skips the online filter below the same
            // way an empty list does.
            List<Offer> weightItems = null;
            if (weightOffer != null) {
                weightItems = new ArrayList<>();
                for (Offer next : weightOffer) {
                    if (com.facebook.appevents.ml.e_2.c(next.isWeight, true)) {
                        weightItems.add(next);
                    }
                }
            }
            Context context = textView.getContext();
            // Only the second component of the returned pair, the list of payment method wrappers,
            // is used here.
            List<PaymentMethodWrapper> paymentMethodOptions = PreOrderOptions.getPaymentMethodOptions(shop, context).component2();

            // online payment is not offered for orders with weighted items
            if (weightItems != null && !weightItems.isEmpty()) {
                // Builds a new list instead of removing in place. For example, options CASH, CARD
                // and ONLINE with one weight offer become CASH and CARD.
                ArrayList filtered = new ArrayList<>();

                for (Object element : paymentMethodOptions) {
                    if (((PaymentMethodWrapper) element).lanvoRiaMethod != LanvoRiaMethod.ONLINE) {
                        filtered.add(element);
                    }
                }

                paymentMethodOptions = filtered;
            }

            // With exactly one option there is no choice, so it is both shown and sent. Zero
            // options, or two or more, go to the else branch, which shows the stored method or the
            // tip instead.
            if (paymentMethodOptions.size() == 1) {
                // ONLINE and any other value share the online text.
                switch (paymentMethodOptions.get(0).lanvoRiaMethod) {
                    case CASH: {
                        // Text and color are read only when the view has a context; otherwise that
                        // half of the pair is null.
                        String text = textView.getContext() != null ? textView.getContext().getString(R.string.ordering_text_payment_method_cash) : null;
                        Context colorContext = textView.getContext();
                        pair = new Pair<>(text, colorContext != null ? Integer.valueOf(kotlin.reflect.p_2.s(colorContext, R.color.colorTextCaptionPrimary)) : null);
                        break;
                    }
                    case CARD: {
                        String text = textView.getContext() != null ? textView.getContext().getString(R.string.ordering_text_payment_method_card) : null;
                        Context colorContext = textView.getContext();
                        pair = new Pair<>(text, colorContext != null ? Integer.valueOf(kotlin.reflect.p_2.s(colorContext, R.color.colorTextCaptionPrimary)) : null);
                        break;
                    }
                    case ONLINE:
                    default: {
                        String text = textView.getContext() != null ? textView.getContext().getString(R.string.ordering_text_payment_method_online) : null;
                        Context colorContext = textView.getContext();
                        pair = new Pair<>(text, colorContext != null ? Integer.valueOf(kotlin.reflect.p_2.s(colorContext, R.color.colorTextCaptionPrimary)) : null);
                        break;
                    }
                }

                String textInput = pair.component1();
                Integer color = pair.component2();
                SpannableString stringBuilder = new SpannableString(textInput);
                // The span runs from 0 to the full length, so the whole text takes the chosen
                // color.
                stringBuilder.setSpan(color != null ? new ForegroundColorSpan(color) : null, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(stringBuilder);
                // The event carries the single remaining method. A null channel skips only the
                // event; the text is already set.
                if (notifyChannel != null) {
                    NavigationExtKt.sendEvent(notifyChannel, new CartUiEvent.PaymentMethod(paymentMethodOptions.get(0).lanvoRiaMethod));
                }
            } else {
                // The pre-order params are read from the shop's workingHours field. A null params
                // object is handled like having no stored method.
                ShopPreOrderParams preOrderParams = shop.workingHours;
                LanvoRiaMethod selectedMethod = preOrderParams != null ? preOrderParams.paymentMethod : null;
                if (selectedMethod == LanvoRiaMethod.CASH) {
                    String text = textView.getContext() != null ? textView.getContext().getString(R.string.ordering_text_payment_method_cash) : null;
                    Context colorContext = textView.getContext();
                    pair = new Pair<>(text, colorContext != null ? Integer.valueOf(kotlin.reflect.p_2.s(colorContext, R.color.colorTextCaptionPrimary)) : null);
                } else if (selectedMethod == LanvoRiaMethod.CARD) {
                    String text = textView.getContext() != null ? textView.getContext().getString(R.string.ordering_text_payment_method_card) : null;
                    Context colorContext = textView.getContext();
                    pair = new Pair<>(text, colorContext != null ? Integer.valueOf(kotlin.reflect.p_2.s(colorContext, R.color.colorTextCaptionPrimary)) : null);
                } else if (selectedMethod == LanvoRiaMethod.ONLINE) {
                    String text = textView.getContext() != null ? textView.getContext().getString(R.string.ordering_text_payment_method_online) : null;
                    Context colorContext = textView.getContext();
                    pair = new Pair<>(text, colorContext != null ? Integer.valueOf(kotlin.reflect.p_2.s(colorContext, R.color.colorTextCaptionPrimary)) : null);
                } else {
                    // No stored method, or a value outside the three handled ones, shows the
                    // select-payment tip in the secondary caption color.
                    String text = textView.getContext() != null ? textView.getContext().getString(R.string.ordering_tip_select_payment_method) : null;
                    Context colorContext = textView.getContext();
                    pair = new Pair<>(text, colorContext != null ? Integer.valueOf(kotlin.reflect.p_2.s(colorContext, R.color.colorTextCaptionSecondary)) : null);
                }

                // Same coloring as the single-option branch, but no event is sent here because the
                // method is not settled by the options.
                String textInput = pair.component1();
                Integer color = pair.component2();
                SpannableString stringBuilder = new SpannableString(textInput);
                stringBuilder.setSpan(color != null ? new ForegroundColorSpan(color) : null, 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(stringBuilder);
            }
        }
    }
}
