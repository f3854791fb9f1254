/*
 * Colours, backgrounds and labels promotion views by promotion kind, which is either cash back or
 * discount. The type comes either from a Promotion's PromotionTypeEnum or directly as a
 * PromotionType, and each switch sorts four cash-back constants against four discount constants. A
 * null promotion, a null type or any other constant falls to a default: the secondary caption
 * colour, no background or no text. formatWholeNumber ignores types and only rounds a numeric
 * string.
 */
package ua.com.wl.presentation.views.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

import androidx.core.content.ContextCompat;
import promotions.Promotion;
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import ua.com.wl.dongustavo.R;

public final class PromotionBindings {

    public static final void setPromotionTextColor(final AppCompatTextView view, final Promotion promotion) {
        Context context = view.getContext();
        PromotionTypeEnum type = promotion == null ? null : promotion.getType();
        // This colour is the default for a missing promotion, a missing type, or a type outside
        // both groups.
        int color = R.color.colorTextCaptionSecondary;
        if (type != null) {
            switch (type) {
                case CATEGORY_CASH_BACK:
                case OFFER_CASH_BACK:
                case RECEIPT_CASH_BACK:
                case CATEGORY_TREE_CASH_BACK:
                    color = R.color.colorPromotionCashBack;
                    break;
                case OFFER_DISCOUNT:
                case RECEIPT_DISCOUNT:
                case CATEGORY_DISCOUNT:
                case CATEGORY_TREE_DISCOUNT:
                    color = R.color.colorPromotionDiscount;
                    break;
            }
        }
        view.setTextColor(ContextCompat.getColor(context, color));
    }

    /**
     * Uses the same grouping as setPromotionTextColor, but takes the type directly as the
     * database-entity PromotionType instead of the response enum.
     */
    public static final void setPromotionTypeTextColor(final AppCompatTextView view, final PromotionType type) {
        Context context = view.getContext();
        int color = R.color.colorTextCaptionSecondary;
        if (type != null) {
            switch (type) {
                case CATEGORY_CASH_BACK:
                case OFFER_CASH_BACK:
                case RECEIPT_CASH_BACK:
                case CATEGORY_TREE_CASH_BACK:
                    color = R.color.colorPromotionCashBack;
                    break;
                case OFFER_DISCOUNT:
                case RECEIPT_DISCOUNT:
                case CATEGORY_DISCOUNT:
                case CATEGORY_TREE_DISCOUNT:
                    color = R.color.colorPromotionDiscount;
                    break;
            }
        }
        view.setTextColor(ContextCompat.getColor(context, color));
    }

    public static final void setPromotionBackground(final View view, final Promotion promotion) {
        // The drawable stays null unless a group matches, so setBackground(null) removes any
        // earlier background instead of keeping it.
        Drawable drawable = null;
        PromotionTypeEnum type = promotion == null ? null : promotion.getType();
        if (type != null) {
            switch (type) {
                case CATEGORY_CASH_BACK:
                case OFFER_CASH_BACK:
                case RECEIPT_CASH_BACK:
                case CATEGORY_TREE_CASH_BACK:
                    Context context = view.getContext();
                    drawable = kotlin.reflect.p_2.t(context, R.color.colorPromotionCashBack);
                    break;
                case OFFER_DISCOUNT:
                case RECEIPT_DISCOUNT:
                case CATEGORY_DISCOUNT:
                case CATEGORY_TREE_DISCOUNT:
                    Context context2 = view.getContext();
                    drawable = kotlin.reflect.p_2.t(context2, R.color.colorPromotionDiscount);
                    break;
            }
        }
        view.setBackground(drawable);
    }

    /**
     * Mirrors setPromotionBackground for a PromotionType argument. The case order differs, but the
     * two groups hold the same four constants each.
     */
    public static final void setPromotionTypeBackground(final View view, final PromotionType type) {
        Drawable drawable = null;
        if (type != null) {
            switch (type) {
                case CATEGORY_CASH_BACK:
                case OFFER_CASH_BACK:
                case RECEIPT_CASH_BACK:
                case CATEGORY_TREE_CASH_BACK:
                    Context context = view.getContext();
                    drawable = kotlin.reflect.p_2.t(context, R.color.colorPromotionCashBack);
                    break;
                case RECEIPT_DISCOUNT:
                case OFFER_DISCOUNT:
                case CATEGORY_DISCOUNT:
                case CATEGORY_TREE_DISCOUNT:
                    Context context2 = view.getContext();
                    drawable = kotlin.reflect.p_2.t(context2, R.color.colorPromotionDiscount);
                    break;
            }
        }
        view.setBackground(drawable);
    }

    public static final void setPromotionTypeText(final AppCompatTextView view, final PromotionType type) {
        // Only two labels exist: every cash-back kind shares one string and every discount kind
        // shares the other. An unmatched type clears the text.
        String str = null;
        if (type != null) {
            switch (type) {
                case CATEGORY_CASH_BACK:
                case OFFER_CASH_BACK:
                case RECEIPT_CASH_BACK:
                case CATEGORY_TREE_CASH_BACK:
                    str = view.getContext().getString(R.string.promotion_text_overall_type_cash_back);
                    break;
                case RECEIPT_DISCOUNT:
                case CATEGORY_DISCOUNT:
                case OFFER_DISCOUNT:
                case CATEGORY_TREE_DISCOUNT:
                    str = view.getContext().getString(R.string.promotion_text_overall_type_discount);
                    break;
            }
        }
        view.setText(str);
    }

    public static final String formatWholeNumber(final String number) {
        // Parses the input as a float and prints it with no decimals in the default locale,
        // rounding half-up, so "12.5" gives "13" and "12.4" gives "12". A non-numeric string makes
        // Float.parseFloat throw NumberFormatException.
        final String format = String.format("%.0f", Arrays.copyOf(new Object[]{Float.parseFloat(number)}, 1));
        return format;
    }
}
