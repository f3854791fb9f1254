@file:JvmName("BookingParamsExt")

package ua.com.wl.dlp.data.db.entities.embedded.shop

import app.model.Shop
import bookingrequest.BookingRequest
import ua.com.wl.data.properties.Configurator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The data-class copy the Kotlin callers use by argument name. */
fun BookingParams.copy(
    date: String? = this.date, timeFrom: String? = this.timeFrom, timeUntil: String? = this.timeUntil,
    isSingleTable: Boolean? = this.isSingleTable, guestsCount: String? = this.guestsCount,
    childGuestsCount: String? = this.childGuestsCount, isPreOrderedExists: Boolean? = this.isPreOrderedExists,
    isSmokingPlaceNeeds: Boolean? = this.isSmokingPlaceNeeds, comment: String? = this.comment,
) = BookingParams(date, timeFrom, timeUntil, isSingleTable, guestsCount, childGuestsCount, isPreOrderedExists, isSmokingPlaceNeeds, comment)

/**
 * The booking request for [shop] (times in the business's zone, as its free slots are): the end is the chosen end
 * time (on the next day when it is earlier than the start) or, without one, the start plus the shop's reservation
 * length, the length of its free slots.
 */
@Suppress("UNUSED_PARAMETER")
fun BookingParams.toRequest(shop: Shop, configurator: Configurator): BookingRequest {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    val from = "$date $timeFrom"
    val minutes = shop.permissions?.reservationConfiguration?.minReservationTime ?: 60
    val to = timeUntil?.let { until ->
        format.format(Calendar.getInstance().apply { time = format.parse("$date $until")!!; if (until < timeFrom.orEmpty()) add(Calendar.DATE, 1) }.time)
    }
        ?: format.format(format.parse(from)!!.time + minutes * 60_000L)
    return BookingRequest(shop.id, from, to, guestsCount?.toIntOrNull() ?: 1, childGuestsCount?.toIntOrNull(), isSmokingPlaceNeeds, comment)
}
