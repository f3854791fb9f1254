/*
 * Sealed shop events: either a current shop id or the NoShop case.
 */
package app.events

sealed class ShopEvent : AnalyticsEvent {

    data class CurrentShopEvent(val shopId: Int) : ShopEvent()

    object NoShop : ShopEvent()
}
