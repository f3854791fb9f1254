/*
 * List adapter whose rows each show one ShopPreOrderDeliveryPricesRange: the first text gives the
 * total-price range, the second the delivery price. A field counts as absent when it is null or
 * empty, and an absent field clears its TextView. The range uses either the "from" string or the
 * "from–until" string. The delivery price shows the free label when it parses to zero and the
 * currency format otherwise.
 */
package ua.com.wl.presentation.screens.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.utils.a_2;

import binding.PriceRangeBaseBinding;

import shop.schedule.ShopPreOrderDeliveryPricesRange;

import app.jobs.ExtensionUtils;

import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.views.adapters.DataListAdapter;

import viewholders.BaseViewHolder;

public final class ShopPreOrderDeliveryPriceAdapter extends DataListAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new DeliveryPriceViewHolder(a_2.C(viewGroup, R.layout.item_shop_pre_order_delivery_price));
    }

    public final class DeliveryPriceViewHolder extends BaseViewHolder {
        public DeliveryPriceViewHolder(View view) {
            super(view);
        }

        @Override
        public void onSafeBind(Object o) {
            ShopPreOrderDeliveryPricesRange item = (ShopPreOrderDeliveryPricesRange) o;
            boolean isNanBlankCheck;
            String priceText;
            String valText;
            TextView textView = ((PriceRangeBaseBinding) binding).pricesRangeTextView;
            String priceFrom = item.totalPriceFrom;
            String deliveryText = null;
            // The flag becomes true for null or empty text. A string of spaces counts as present.
            if (priceFrom != null && priceFrom.length() != 0) {
                isNanBlankCheck = false;
            } else {
                isNanBlankCheck = true;
            }
            // An until value is never shown on its own: if from is empty, the range text is
            // cleared even when until is set.
            if (!isNanBlankCheck) {
                String priceUntil = item.totalPriceUntil;
                // With a start but no end, the open-ended string is used. For example, from "500"
                // with until null formats only "500".
                if (priceUntil == null || priceUntil.length() == 0) {
                    Context context = itemView.getContext();
                    priceText = context.getString(R.string.shop_text_delivery_price_from, item.totalPriceFrom);
                } else {
                    Context context = itemView.getContext();
                    priceText = context.getString(R.string.shop_text_delivery_prices_range,
                            item.totalPriceFrom, item.totalPriceUntil);
                }
            } else {
                priceText = null;
            }
                // setText(null) clears the view, so a reused holder does not keep the previous
                // row's range.
                textView.setText(priceText);
            TextView textView2 = ((PriceRangeBaseBinding) binding).deliveryPriceTextView;

            String deliveryPrice = item.deliveryPrice;

            // The same flag is reused for the delivery price, with the same null-or-empty rule.
            if (deliveryPrice != null && deliveryPrice.length() != 0) {
                isNanBlankCheck = false;
            } else {
                isNanBlankCheck = true;
            }
            if (!isNanBlankCheck) {
                boolean isFree;
                float deliveryPriceValue = ExtensionUtils.parseFloatSafe(item.deliveryPrice);
                // Only a parsed value of exactly 0.0f selects the free label; any other float
                // takes the currency branch.
                if (deliveryPriceValue == 0.0f){
                    isFree = true;
                } else {
                    isFree = false;
                }
                if (isFree) {
                    Context context = itemView.getContext();
                    valText = context.getString(R.string.shop_text_delivery_price_free);
                } else {
                    Context context = itemView.getContext();
                    // The raw string is formatted, not the parsed float, so the original digits
                    // are kept.
                    valText = context.getString(R.string.format_string_currency, item.deliveryPrice);
                }
                    deliveryText = valText;

            }
                // deliveryText stays null when the price is absent, which clears the view on
                // reused holders.
                textView2.setText(deliveryText);
        }
    }
}
