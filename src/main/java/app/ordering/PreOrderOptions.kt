@file:JvmName("PreOrderOptions")

package app.ordering

import android.content.Context
import app.dates.SdkVersion
import app.model.Shop
import app.permissions.ShopInfo
import kotlin.jvm.internal.Ref
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.copy
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.LanvoRiaMethod
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.createCalendar
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.formatTime
import ua.com.wl.utils.toTimeString
import java.util.Calendar

/**
 * Получить список доступных типов доставки и
 * индекс текущего типа доставки из настроек заказа в предзаказе
 * Если предзаказ недоступен или типы доставок не настроены то список типов будет пустой и индекс выбранного типа -1
 *
 * @param shop магазин с настройками предзаказа
 * @param localizationContext контекст для локализации
 * @return индекс текущего типа доставки и список типов
 */
fun getDeliveryTypeOptions(
    shop: Shop,
    localizationContext: Context
): Pair<Int, List<DeliveryTypeWrapper>> {
    // разрешения должны быть настроены
    val params: ShopInfo = shop.permissions
        ?: return Pair(-1, emptyList())
    // если предзаказ недоступен
    if (params.preOrderAvailable == false) return Pair(-1, emptyList())
    // The order is fixed as delivery, takeaway, table, and the returned index points into this
    // order. Only an explicit false blocks pre-order; a null flag still builds the list.
    val models = ArrayList<DeliveryTypeWrapper>()
    // Comparing with true makes a null flag count as unavailable.
    if (params.deliveryAvailable == true) models.add(
        DeliveryTypeWrapper(
            localizedName = localizationContext.getString(R.string.ordering_text_delivery_type_delivery),
            preOrderDeliveryType = PreOrderDeliveryType.DELIVERY
        )
    )
    if (params.takeawayAvailable == true) models.add(
        DeliveryTypeWrapper(
            localizedName = localizationContext.getString(R.string.ordering_text_delivery_type_takeaway),
            preOrderDeliveryType = PreOrderDeliveryType.TAKEAWAY
        )
    )
    if (params.inPlaceAvailable == true) models.add(
        DeliveryTypeWrapper(
            localizedName = localizationContext.getString(R.string.ordering_text_delivery_type_table),
            preOrderDeliveryType = PreOrderDeliveryType.IN_PLACE
        )
    )
    // индекс текущего типа доставки или -1
    val index = models.indexOfFirst {
        // This gives -1 when workingHours is null or the saved type is not offered, since no entry
        // equals it.
        it.preOrderDeliveryType == shop.workingHours?.deliveryType
    }
    // Example: delivery off, takeaway and table on, saved type IN_PLACE gives (1, [takeaway,
    // table]).
    return Pair(index, models)
}

/**
 * Получить список типов оплат по типу доставки и
 * индекс типа оплаты из настроек предзаказа в предзаказе из настроек заказа
 *
 * @param shop магазин с настройками предзаказа
 * @param localizationContext контекст для локализации
 * @return индекс текущего типа оплаты и список типов
 */
fun getPaymentMethodOptions(
    shop: Shop,
    localizationContext: Context
): Pair<Int, List<PaymentMethodWrapper>> {
    // разрешения должны быть настроены
    val params = shop.permissions
        ?: return Pair(-1, emptyList())
    // если опции оплаты не настроены, то доступна только оплата наличными
    val options = params.paymentOptions
        ?: return Pair(
            0,
            listOf(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_cash),
                    lanvoRiaMethod = LanvoRiaMethod.CASH
                )
            )
        )
    // опции оплаты зависят от текущего типа доставки
    return when (shop.workingHours?.deliveryType) {
        // If paymentOptions is null, the result is cash only with index 0, whatever was saved. In
        // every branch below, the index matches the saved method instead. A null delivery type
        // goes to the else branch and gives (-1, empty).
        PreOrderDeliveryType.DELIVERY -> {
            // A missing option for this type returns -1 with this empty list, not the cash
            // fallback.
            val models = ArrayList<PaymentMethodWrapper>()
            // опции оплаты для этого типа доставки не настроены
            val option = options.deliveryPaymentOption
                ?: return Pair(-1, models)
            // если оплата наличными доступна
            if (option.byCash == true) models.add(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_cash),
                    lanvoRiaMethod = LanvoRiaMethod.CASH
                )
            )
            // если оплата картой доступна
            if (option.byCard == true) models.add(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_card),
                    lanvoRiaMethod = LanvoRiaMethod.CARD
                )
            )
            // если оплата онлайн доступна и платежная система настроена
            if (option.online == true && params.isOnlinePaymentAvailable == true) models.add(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_online),
                    lanvoRiaMethod = LanvoRiaMethod.ONLINE
                )
            )
            // индекс текущего типа оплаты или -1
            val index = models.indexOfFirst { it.lanvoRiaMethod == shop.workingHours?.paymentMethod }
            // Online needs both option.online and isOnlinePaymentAvailable to be true. Example:
            // byCash true, byCard null, online true with online payment unavailable gives [cash];
            // a saved CARD then gives (-1, [cash]).
            Pair(index, models)
        }
        // Same rules and order as delivery, but read from takeawayPaymentOption.
        PreOrderDeliveryType.TAKEAWAY -> {
            val models = ArrayList<PaymentMethodWrapper>()
            // опции оплаты для этого типа доставки не настроены
            val option = options.takeawayPaymentOption
                ?: return Pair(-1, models)
            // если оплата наличными доступна
            if (option.byCash == true) models.add(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_cash),
                    lanvoRiaMethod = LanvoRiaMethod.CASH
                )
            )
            // если оплата картой доступна
            if (option.byCard == true) models.add(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_card),
                    lanvoRiaMethod = LanvoRiaMethod.CARD
                )
            )
            // если оплата онлайн доступна и платежная система настроена
            if (option.online == true && params.isOnlinePaymentAvailable == true) models.add(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_online),
                    lanvoRiaMethod = LanvoRiaMethod.ONLINE
                )
            )
            // индекс текущего типа оплаты или -1
            val index = models.indexOfFirst { it.lanvoRiaMethod == shop.workingHours?.paymentMethod }
            Pair(index, models)
        }
        // Same rules and order as delivery, but read from inPlacePaymentOption.
        PreOrderDeliveryType.IN_PLACE -> {
            val models = ArrayList<PaymentMethodWrapper>()
            // опции оплаты для этого типа доставки не настроены
            val option = options.inPlacePaymentOption
                ?: return Pair(-1, models)
            // если оплата наличными доступна
            if (option.byCash == true) models.add(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_cash),
                    lanvoRiaMethod = LanvoRiaMethod.CASH
                )
            )
            // если оплата картой доступна
            if (option.byCard == true) models.add(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_card),
                    lanvoRiaMethod = LanvoRiaMethod.CARD
                )
            )
            // если оплата онлайн доступна и платежная система настроена
            if (option.online == true && params.isOnlinePaymentAvailable == true) models.add(
                PaymentMethodWrapper(
                    localizedName = localizationContext.getString(R.string.ordering_text_payment_method_online),
                    lanvoRiaMethod = LanvoRiaMethod.ONLINE
                )
            )
            // индекс текущего типа оплаты или -1
            val index = models.indexOfFirst { it.lanvoRiaMethod == shop.workingHours?.paymentMethod }
            Pair(index, models)
        }
        else -> Pair(-1, emptyList())
    }
}

/**
 * Создать копию параметров предзаказа с датой и временем первой даты из списка дат заказа
 *
 * @param shop магазин с настройками предзаказа
 * @param localizationContext контекст для локализации
 * @param index значение, по которому вычисляется время, если первая дата сегодня и её начальное время уже наступило
 * @param params текущие параметры с настройками заказа
 * @return параметры предзаказа
 */
fun copyWithDeliveryDate(
    shop: Shop,
    localizationContext: Context,
    index: Int,
    params: Ref.ObjectRef<ShopPreOrderParams>
): ShopPreOrderParams {
    // даты для выбора времени заказа
    val models = SdkVersion.getOrderingDates(shop, localizationContext)

    // models[0] requires getOrderingDates to return at least one date; an empty list throws.
    val calendar = Calendar.getInstance()
    // начальное время первой даты
    val timeFrom = models[0].timeFrom
    // дата доставки
    val serverDate = models[0].serverFormatDate
    // если первая дата сегодня и её начальное время уже наступило, время вычисляется по index
    val time = if (models[0].serverFormatDate == formatDate(calendar) &&
        !(timeFrom != null && formatTime(calendar) < timeFrom)
    ) {
        // This branch runs when the first date is today and either timeFrom is null or the current
        // time is not before it. The time is then built from index instead of timeFrom.
        toTimeString(createCalendar(index))
    } else {
        // Used for a later date, or for today before its start time; it may be null.
        models[0].timeFrom
    }

    // The holder's value is not replaced. Only the returned copy carries the new date and time.
    return params.element.copy(
        date = serverDate,
        time = time
    )
}

fun copyWithDeliveryDate(shop: Shop, localizationContext: Context, index: Int, params: ShopPreOrderParams) =
    copyWithDeliveryDate(shop, localizationContext, index, Ref.ObjectRef<ShopPreOrderParams>().apply { element = params })
