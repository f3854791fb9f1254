/*
 * Defines the closed set of user actions on the ordering cart screen, so a `when` over CartUiEvent
 * can be exhaustive without an else branch. Actions that carry no input are singleton objects, and
 * the others are data classes holding one field's new value, compared by value. Most text fields
 * are nullable String, so a cleared field can arrive as null, while delivery type and operator
 * callback are always required.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod

sealed class CartUiEvent {

    object Empty : CartUiEvent()

    object Cancel : CartUiEvent()

    object Skip : CartUiEvent()

    /**
     * Date and time arrive as two separate non-null strings and are not parsed or checked here.
     */
    data class DateTime(
        val date: String,
        val time: String
    ) : CartUiEvent()

    object Confirm : CartUiEvent()

    data class Comment(
        val comment: String?
    ) : CartUiEvent()

    data class NumberTable(
        val number: String?
    ) : CartUiEvent()

    data class DeliveryType(
        val type: PreOrderDeliveryType
    ) : CartUiEvent()

    data class StreetName(
        val name: String?
    ) : CartUiEvent()

    data class HouseNumber(
        val number: String?
    ) : CartUiEvent()

    data class HouseEntrance(
        val entrance: String?
    ) : CartUiEvent()

    data class IntercomCode(
        val code: String?
    ) : CartUiEvent()

    data class FloorNumber(
        val number: String?
    ) : CartUiEvent()

    data class OfficeNumber(
        val number: String?
    ) : CartUiEvent()

    data class PersonsCount(
        val count: String?
    ) : CartUiEvent()

    data class PaymentMethod @JvmOverloads constructor(
        val method: LanvoRiaMethod? = null,
    ) : CartUiEvent()

    data class PaymentBanknote(
        val banknote: String?
    ) : CartUiEvent()

    data class OperatorCallback(
        val callback: PreOrderOperatorCallback
    ) : CartUiEvent()

    data class CityChanged(val city: String?) : CartUiEvent()

    data class PhoneChanged(val phone: String?) : CartUiEvent()

    data class ApartmentChanged(val apartment: String?) : CartUiEvent()
}
