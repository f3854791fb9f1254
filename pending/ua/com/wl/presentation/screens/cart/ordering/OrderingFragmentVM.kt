package ua.com.wl.presentation.screens.cart.ordering

import com.google.android.play.core.assetpacks.c1_2
import events.sendEvent
import flows.asFlow
import javax.inject.Inject
import kotlinx.coroutines.launch
import lifecycle.getViewModelScope
import mapping.Mapper
import app.model.CartStatus
import app.model.Shop
import shopdata.DeliveryItemComparator
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType

class OrderingFragmentVM @Inject constructor() {

    private fun checkDeepLinkExist() =
        getViewModelScope().launch {
            fetchShop()?.also { shop ->
                shopId?.also {
                    // The in-place type is only preselected when the fetched shop matches the
                    // deep-linked shopId.
                    if (shop.id == it) uiEvents.sendEvent(
                        OrderingInput.DeliveryType(
                            PreOrderDeliveryType.IN_PLACE
                        )
                    )
                }
            }
        }

    private suspend fun collectUiEvents() =
        getViewModelScope().launch {
            uiEvents.asFlow().collect { event ->
                event ?: return@collect
                when (event) {
                    is OrderingInput.Empty -> createPreOrder()
                    is OrderingInput.Cancel -> {
                        // The offset is reset before the default params are applied, so a later
                        // Confirm builds its slot from the default offset.
                        timeOffsetMinutes.value = timeOffsetProvider.defaultTimeOffset()
                        updatePreOrderParams(false, defaultPreOrderParams())
                    }
                    is OrderingInput.Skip -> deletePreOrder()
                    else -> {
                        // Only a DateTime event sets this to true; every other edit is passed on
                        // as not updated.
                        var updated = false
                        val params = fetchShop()?.run {
                            when (event) {
                                is OrderingInput.DateTime -> {
                                    updated = true
                                    workingHours?.copy(date = event.date, time = event.time)
                                }
                                is OrderingInput.Confirm -> {
                                    val slot = buildTimeSlot(
                                        this,
                                        timeOffsetMinutes.value ?: timeOffsetProvider.defaultTimeOffset()
                                    )
                                    workingHours?.copy(date = slot.first, time = slot.second)
                                }
                                is OrderingInput.Comment -> workingHours?.copy(comment = event.comment)
                                is OrderingInput.DeliveryType -> {
                                    // The offset comes from the shop's pre-order settings for the
                                    // chosen type; a missing setting or an unknown type falls back
                                    // to the default offset.
                                    timeOffsetMinutes.value = run {
                                        val pre = permissions?.preOrderSettings
                                        when (event.type.value) {
                                            PreOrderDeliveryType.DELIVERY.value -> pre?.delivery?.expectedReadiness
                                            PreOrderDeliveryType.TAKEAWAY.value -> pre?.takeaway?.expectedReadiness
                                            PreOrderDeliveryType.IN_PLACE.value -> pre?.inPlace?.expectedReadiness
                                            else -> timeOffsetProvider.defaultTimeOffset()
                                        }
                                    } ?: timeOffsetProvider.defaultTimeOffset()
                                    // This runs after the offset is stored, so the slot is built
                                    // from the new type's readiness time, not the old one.
                                    val slot = buildTimeSlot(
                                        this,
                                        timeOffsetMinutes.value ?: timeOffsetProvider.defaultTimeOffset()
                                    )
                                    // Switching delivery type clears the payment method, so a
                                    // method picked for the previous type is never carried over.
                                    workingHours?.copy(date = slot.first, time = slot.second, deliveryType = event.type, paymentMethod = null)
                                }
                                is OrderingInput.StreetName -> workingHours?.copy(streetName = event.name)
                                is OrderingInput.HouseNumber -> workingHours?.copy(houseNumber = event.number)
                                is OrderingInput.HouseEntrance -> workingHours?.copy(entrance = event.entrance)
                                is OrderingInput.IntercomCode -> workingHours?.copy(intercomCode = event.code)
                                is OrderingInput.FloorNumber -> workingHours?.copy(floorNumber = event.number)
                                is OrderingInput.OfficeNumber -> workingHours?.copy(officeNumber = event.number)
                                is OrderingInput.NumberTable -> workingHours?.copy(tableNumber = event.number)
                                is OrderingInput.PersonsCount -> workingHours?.copy(personsCount = event.count)
                                is OrderingInput.PaymentMethod -> workingHours?.copy(paymentMethod = event.method)
                                is OrderingInput.PaymentBanknote -> workingHours?.copy(paymentBanknote = event.banknote)
                                is OrderingInput.OperatorCallback -> workingHours?.copy(operatorCallback = event.callback)
                                else -> null
                            }
                        }
                        // With no shop or no working hours, params is null and the default
                        // pre-order params are sent instead.
                        updatePreOrderParams(updated, params ?: defaultPreOrderParams())
                    }
                }
            }
        }

    private class DeliveryItemsMapper : Mapper<Shop?, List<*>?> {
        /**
         * A null shop gives a null type, which falls through to null; items are only returned for
         * DELIVERY, sorted by DeliveryItemComparator.
         */
        override fun map(value: Shop?): List<*>? = value?.workingHours?.deliveryType.let {
            when (it) {
                PreOrderDeliveryType.DELIVERY -> value?.permissions?.deliveryItems?.sortedWith(DeliveryItemComparator())
                else -> null
            }
        }
    }

    private class AlertSender(private val vm: OrderingFragmentVM) : Function2<String, String, Unit> {
        override fun invoke(title: String, message: String) {
            c1_2.M(vm.messages)
            try {
                c1_2.s0(vm.messages, OrderingMessage.Alert(title, message))
            } finally {
                // This runs in finally, so it happens even when sending the alert throws.
                c1_2.u(vm.messages)
            }
        }
    }

    private class CartItemSelector : Mapper<CartStatus, Any?> {
        override fun map(value: CartStatus) = value.offersPrice
    }
}
