package ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order

enum class LanvoRiaMethod { CASH, CARD, ONLINE }

/** [value] is the server's name of the delivery type. */
enum class PreOrderDeliveryType(val value: String) { DELIVERY("DELIVERY"), TAKEAWAY("TAKEAWAY"), IN_PLACE("IN_PLACE") }

enum class PreOrderOperatorCallback { WAITING, NOT_NEED }
