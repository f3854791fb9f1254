/*
 * Messages for the ordering screen: either a titled alert, or an online-payment request that pairs
 * an order id with a payload.
 */
package ua.com.wl.presentation.screens.cart.ordering

sealed class OrderingMessage {

    data class Alert(
        val title: String,
        val message: String
    ) : OrderingMessage()

    data class OnlinePayment(
        val orderId: Int,
        val payload: String
    ) : OrderingMessage()

}
