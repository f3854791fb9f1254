package ua.com.wl.dlp.data.api.responses.embedded.history.notifications;

/** The server's values for this field (JSON = constant name). */
public enum PushTypeEnum {
    TEXT, SHOP, OFFER, ORDER, COUPON, ARTICLE, PROMOTION, PRE_ORDER, BOOKING, RANK, BIRTHDAY_REWARD, BONUSES_REWARD, CASH_BACK_ACCRUED, FRIEND_INVITATION, SHOP_REWARD
}
