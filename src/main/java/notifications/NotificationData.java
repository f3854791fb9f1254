/*
 * Holds the data part of a push notification as Gson fills it from the JSON keys named in the
 * annotations. Every field is a nullable object and stays null when its key is absent. Callers
 * read the raw values through getters, turn the push type into the database enum with getType, and
 * pick the id the push points at with getTargetObjectId. equals, hashCode and toString cover all
 * twelve fields, so two payloads with the same values compare equal.
 */
package notifications;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum;
import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType;

public final class NotificationData {

    /**
     * Notification data type
     */
    @SerializedName("show_push_type")
    private PushTypeEnum pushType;

    @SerializedName("badge")
    private String badge;

    @SerializedName("sound")
    private String sound;

    @SerializedName("click_action")
    private String clickAction;

    @SerializedName("shop_id")
    private Integer shopId;

    @SerializedName("offer_id")
    private Integer offerId;

    /**
     * Read from the rate_id key, so getOrderId returns whatever the payload sends as rate_id.
     */
    @SerializedName("rate_id")
    private Integer orderId;

    @SerializedName("coupon_id")
    private Integer couponId;

    /**
     * Read from the news_item_id key.
     */
    @SerializedName("news_item_id")
    private Integer articleId;

    /**
     * Read from the table_reservation_id key.
     */
    @SerializedName("table_reservation_id")
    private Integer bookingId;

    @SerializedName("pre_order_id")
    private Integer preOrderId;

    @SerializedName("promotion_id")
    private Integer promotionId;

    public final Integer getArticleId() {
        return this.articleId;
    }

    public final String getBadge() {
        return this.badge;
    }

    public final Integer getBookingId() {
        return this.bookingId;
    }

    public final String getClickAction() {
        return this.clickAction;
    }

    public final Integer getCouponId() {
        return this.couponId;
    }

    public final Integer getOfferId() {
        return this.offerId;
    }

    public final Integer getOrderId() {
        return this.orderId;
    }

    public final Integer getPreOrderId() {
        return this.preOrderId;
    }

    public final Integer getPromotionId() {
        return this.promotionId;
    }

    public final Integer getShopId() {
        return this.shopId;
    }

    public final String getSound() {
        return this.sound;
    }

    public final PushTypeEnum getPushType() {
        return this.pushType;
    }

    /** The push type as the database keeps it; null for the types it has no constant for. */
    public final PushType getType() {
        // Matches constants by their name() text, not by ordinal, so the two enums may list their
        // constants in different orders. A null pushType, or a name with no twin in PushType,
        // falls through to null. For example, a PushTypeEnum constant named SHOP maps to
        // PushType.SHOP.
        for (PushType type : PushType.values()) if (pushType != null && type.name().equals(pushType.name())) return type;
        return null;
    }

    /** The id of the object the push is about: the one id the payload carries. */
    public final Integer getTargetObjectId() {
        // Checks the ids in a fixed order (shop, offer, order, coupon, article, booking,
        // pre-order, promotion) and returns the first non-null one. With shop_id 5 and coupon_id 9
        // both present it returns 5; with none present it returns null.
        for (Integer id : new Integer[]{shopId, offerId, orderId, couponId, articleId, bookingId, preOrderId, promotionId}) if (id != null) return id;
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationData)) {
            return false;
        }
        NotificationData other = (NotificationData) o;
        // Enum constants are compared by reference. The remaining fields are checked one by one in
        // declaration order, and the first mismatch returns false.
        if (pushType != other.pushType) {
            return false;
        }
        if (!e_2.c(badge, other.badge)) {
            return false;
        }
        if (!e_2.c(sound, other.sound)) {
            return false;
        }
        if (!e_2.c(clickAction, other.clickAction)) {
            return false;
        }
        if (!e_2.c(shopId, other.shopId)) {
            return false;
        }
        if (!e_2.c(offerId, other.offerId)) {
            return false;
        }
        if (!e_2.c(orderId, other.orderId)) {
            return false;
        }
        if (!e_2.c(couponId, other.couponId)) {
            return false;
        }
        if (!e_2.c(articleId, other.articleId)) {
            return false;
        }
        if (!e_2.c(bookingId, other.bookingId)) {
            return false;
        }
        if (!e_2.c(preOrderId, other.preOrderId)) {
            return false;
        }
        if (!e_2.c(promotionId, other.promotionId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PushTypeEnum pushType = this.pushType;
        int zero = 0;
        // Starts from the push type's hash (0 when null) times 31. Each spelled-out step below
        // adds a field's hash, with 0 for null, then multiplies by 31, following the same field
        // order that equals uses.
        int result = (pushType == null ? 0 : pushType.hashCode()) * 31;
        result = d.a(badge, result, 31);
        String sound = this.sound;
        result = (result + (sound == null ? 0 : sound.hashCode())) * 31;
        result = d.a(clickAction, result, 31);
        Integer shopId = this.shopId;
        result = (result + (shopId == null ? 0 : shopId.hashCode())) * 31;
        Integer offerId = this.offerId;
        result = (result + (offerId == null ? 0 : offerId.hashCode())) * 31;
        Integer orderId = this.orderId;
        result = (result + (orderId == null ? 0 : orderId.hashCode())) * 31;
        Integer couponId = this.couponId;
        result = (result + (couponId == null ? 0 : couponId.hashCode())) * 31;
        Integer articleId = this.articleId;
        result = (result + (articleId == null ? 0 : articleId.hashCode())) * 31;
        Integer bookingId = this.bookingId;
        result = (result + (bookingId == null ? 0 : bookingId.hashCode())) * 31;
        Integer preOrderId = this.preOrderId;
        result = (result + (preOrderId == null ? 0 : preOrderId.hashCode())) * 31;
        Integer promotionId = this.promotionId;
        // The last field is added without a further multiply, which ends the chain.
        return result + (promotionId != null ? promotionId.hashCode() : zero);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The label reads NotificationDataDto and prints pushType under the name type, so log text
        // differs from the class and field names.
        builder.append("NotificationDataDto(type=");
        builder.append(pushType);
        builder.append(", badge=");
        builder.append(badge);
        builder.append(", sound=");
        d.p(builder, sound, ", clickAction=", clickAction, ", shopId=");
        return builder.append(shopId).append(", offerId=").append(offerId).append(", orderId=").append(orderId)
                .append(", couponId=").append(couponId).append(", articleId=").append(articleId)
                .append(", bookingId=").append(bookingId).append(", preOrderId=").append(preOrderId)
                .append(", promotionId=").append(promotionId).append(")").toString();
    }

}
