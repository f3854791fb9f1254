/*
 * Converts promotion, offer-variant and pre-order delivery enums to and from their constant names.
 * Null passes through as null both ways, and Enum.valueOf throws IllegalArgumentException for any
 * non-null string that matches no constant name.
 */
package converters2;

import androidx.datastore.preferences.protobuf.m_2;

import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType;
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType;
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType;

public final class EnumConverters extends m_2 {

    /**
     * Uses name(), so parsePromotionType reads this output back to the same constant.
     */
    public String promotionTypeToString(PromotionType source) {
        return source != null ? source.name() : null;
    }

    public OfferVariantType parseOfferVariantType(String source) {
        return source != null ? OfferVariantType.valueOf(source) : null;
    }

    public PromotionType parsePromotionType(String source) {
        return source != null ? PromotionType.valueOf(source) : null;
    }

    public PreOrderDeliveryType parsePreOrderDeliveryType(String source) {
        return source != null ? PreOrderDeliveryType.valueOf(source) : null;
    }

}
