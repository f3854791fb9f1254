/*
 * Places a pre-order for a cart as a function object that takes a shop id, pre-order params and
 * the offers. It launches a coroutine in the view model's scope and posts a loading state to
 * vm.messages. It then calls ordersInteractor.withdrawFunds on the IO dispatcher with a request
 * built from those inputs and a delivery time. Handlers on the result record analytics and post
 * either a payment message or a failure state, all through vm.messages.
 */
package ua.com.wl.presentation.screens.cart.ordering

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.assetpacks.c1_2
import app.jobs.postOrSetValue
import app.jobs.toJson as toJson2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offers2.Offer
import preorder.PreOrderDto
import app.state.ViewState
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.LanvoRiaMethodEnum
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.toPreOrderRequest
import ua.com.wl.dlp.domain.Result
import ua.com.wl.utils.dateToString
import ua.com.wl.utils.intToDate
import ua.com.wl.utils.ioDispatcher

class CreatePreOrderCallback(
    private val vm: OrderingFragmentVM,
) : (Int, ShopPreOrderParams, List<Offer>) -> Unit {
    override fun invoke(
        shopId: Int,
        preOrderParams: ShopPreOrderParams,
        cart: List<Offer>,
    ) {
        // Tied to viewModelScope, so the order call is cancelled if the view model is cleared
        // before it finishes.
        vm.viewModelScope.launch {
            vm.messages.postOrSetValue(ViewState.Loading(false))

            // If no offset was chosen, the configurator's default is used. Either way one is added
            // before conversion, so an offset of 30 becomes 31.
            val orderCreateResult: Result<PreOrderDto> = withContext(ioDispatcher) {
                vm.ordersInteractor.withdrawFunds(
                    preOrderParams.toPreOrderRequest(
                        deliveryDateTime = (
                            vm.timeOffsetMinutes.value
                                ?: vm.configurator.defaultTimeOffsetMinutes()
                            )
                            .plus(1)
                            .intToDate()
                            .dateToString(),
                        shopId = shopId,
                        offers = cart
                    )
                )
            }

            orderCreateResult
                .onComplete {
                    c1_2.M(vm.messages)
                }
                .onSuccess {
                    // A missing info gives null here, so delivery tracking is skipped and only the
                    // pre-order event is recorded.
                    val deliveryType = it?.info?.deliveryType?.name
                    if (deliveryType == PreOrderDeliveryType.DELIVERY.value) {
                        vm.analytics.trackDeliveryType(deliveryType)
                    }

                    vm.analytics.trackPreOrderCreated()

                    // Only the ONLINE method sends the order id and the paymentData as JSON. Any
                    // other method, or a null info, passes null instead.
                    when(it?.info?.paymentMethod) {
                        LanvoRiaMethodEnum.ONLINE ->
                            c1_2.s0(
                                vm.messages,
                                OrderingMessage.OnlinePayment(
                                    orderId = it.id,
                                    payload = it.paymentData.toJson2(),
                                )
                            )
                        else -> {
                            c1_2.s0(vm.messages, null as OrderingMessage?)
                        }
                    }
                }
                .onFailure {
                    // The error from withdrawFunds is wrapped in ViewState.Failure for the screen
                    // to show.
                    vm.messages.postOrSetValue(ViewState.Failure(it))
                }
                .onComplete {
                    c1_2.u(vm.messages as MutableLiveData<ViewState<*>>)
                }
        }
    }
}
