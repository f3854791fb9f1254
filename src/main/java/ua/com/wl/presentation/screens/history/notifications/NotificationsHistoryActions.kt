/*
 * Navigation directions from the notification history screen, with one NavDirections class per
 * target destination. Each class pairs a fixed R.id action with a Bundle that is built fresh on
 * every getArguments call. That Bundle stores each constructor property under a snake_case key.
 * Navigation reads both values from the object it is given, so no state is shared between calls.
 * The outer class holds no members of its own and, with its private constructor, cannot be
 * instantiated.
 */
package ua.com.wl.presentation.screens.history.notifications

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.com.wl.dongustavo.R

class NotificationsHistoryActions private constructor() {

    /**
     * navBackSupported defaults to false, so Card() yields the card action with nav_back_supported
     * set to false in its arguments.
     */
    internal data class Card(val navBackSupported: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.card

        /**
         * Each key string must equal the argument name the destination reads; with a different
         * spelling, the destination would not find the value under its own name.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("nav_back_supported", navBackSupported)
                return result
            }
    }

    internal data class Shop(val shopId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.shop

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("shop_id", shopId)
                return result
            }
    }

    /**
     * Offer and Promo carry the same shop id and cart and pre-order flags. Their Bundles differ
     * only in the first key, offer_id versus promotion_id. For example, Offer(5, 2, true, false)
     * yields offer_id 5, shop_id 2, is_cart_enabled true and is_pre_order_allowed false.
     */
    internal data class Offer(
            val offerId: Int,
            val shopId: Int,
            val isCartEnabled: Boolean,
            val isPreOrderAllowed: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.offer

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("offer_id", offerId)
                result.putInt("shop_id", shopId)
                result.putBoolean("is_cart_enabled", isCartEnabled)
                result.putBoolean("is_pre_order_allowed", isPreOrderAllowed)
                return result
            }
    }

    internal data class Promo(
            val promotionId: Int,
            val shopId: Int,
            val isCartEnabled: Boolean,
            val isPreOrderAllowed: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.promo

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("promotion_id", promotionId)
                result.putInt("shop_id", shopId)
                result.putBoolean("is_cart_enabled", isCartEnabled)
                result.putBoolean("is_pre_order_allowed", isPreOrderAllowed)
                return result
            }
    }

    /**
     * Coupon, Article, PreOrder and RateOrder each put a single Int under a single key. For
     * example, Coupon(7) yields the coupon action with coupon_id 7.
     */
    internal data class Coupon(val couponId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.coupon

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("coupon_id", couponId)
                return result
            }
    }

    internal data class Article(val newsItemId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.article

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("news_item_id", newsItemId)
                return result
            }
    }

    /**
     * Booking is the only class that pairs an Int with a Boolean that has no default. Both values
     * must be given, and they are stored as table_reservation_id and to_home.
     */
    internal data class Booking(val tableReservationId: Int, val toHome: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.booking

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("table_reservation_id", tableReservationId)
                result.putBoolean("to_home", toHome)
                return result
            }
    }

    internal data class PreOrder(val preOrderId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.preOrder

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("pre_order_id", preOrderId)
                return result
            }
    }

    internal data class RateOrder(val rateId: Int) : NavDirections {
        override fun getActionId(): Int = R.id.rateOrder

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("rate_id", rateId)
                return result
            }
    }

    /**
     * The companion object is empty, so the class serves only as a namespace for the nested
     * direction types.
     */
    companion object
}
