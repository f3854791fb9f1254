package ua.com.wl.data.extensions

/** The screen a history notification opens. */
enum class NotificationOverallType { ARTICLE, BOOKING, CARD, COUPON, FRIEND_INVITATION, OFFER, ORDER_RATE, PRE_ORDER, PROMO, RANK, SHOP, TRANSACTIONS_HISTORY }
