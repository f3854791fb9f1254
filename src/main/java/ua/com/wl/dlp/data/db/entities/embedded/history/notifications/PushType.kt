/*
 * Seven push kinds for stored notification history entries, one per constant.
 */
package ua.com.wl.dlp.data.db.entities.embedded.history.notifications

enum class PushType { SHOP, OFFER, ORDER, COUPON, ARTICLE, PROMOTION, PRE_ORDER }
