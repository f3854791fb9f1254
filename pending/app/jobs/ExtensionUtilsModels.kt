/*
 * Turns server responses for bookings, chains and offer variants into the app's display models,
 * and finds the App's network-status live data for a context or component. The booking and chain
 * mappers take the locally held model, if any, so that copied values such as position and shop
 * survive a reload.
 */
package app.jobs

import android.app.Activity
import android.app.Service
import android.content.ComponentCallbacks
import android.content.ContentProvider
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import booking.Booking
import bookingresponse.BookingResponse
import app.model.Chain
import chainresponse.ChainResponse
import mappers.toShopModel
import offer.OfferVariant
import offermodel.OfferVariantModel
import offerrange.OfferVariantRange
import ua.com.wl.core.App
import ua.com.wl.data.system.NetworkHelper
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType

/**
 * If the application context is not an App, the safe cast yields null and the `!!` throws a
 * NullPointerException.
 */
fun getNetworkStatus(context: Context): LiveData<NetworkHelper.Status> =
    (context.applicationContext as? App)?.networkStatus!!

/**
 * Fragments and content providers can have a null context (for example, a detached fragment),
 * which then fails at the final `!!`. Any other component type fails earlier with an
 * IllegalStateException.
 */
fun ComponentCallbacks.getNetworkStatusOf(): LiveData<NetworkHelper.Status> =
    when (this) {
        is Service -> applicationContext
        is Activity -> applicationContext
        is Fragment -> context
        is ContentProvider -> context
        else -> error("Component callback instance is not supported")
    }?.let { getNetworkStatus(it) }!!

/**
 * Copy loaded data to current or combine with current in order to show display logic.
 */
fun BookingResponse.toDisplayModel(position: Int, locallySelectedBooking: Booking?): Booking {
    // With a local booking, copy keeps its remaining fields, and the shop is built against the
    // local shop. Without one, the shop is built against null.
    val booking =
        if (locallySelectedBooking == null) Booking(
            id = id,
            name = name,
            status = status,
            dateTimeFrom = dateTimeFrom,
            isSingleTable = isSingleTable,
            tablesCount = tablesCount,
            guestsCount = guestsCount,
            isPreOrderedExists = isPreOrderedExists,
            isSmokingPlaceNeeds = isSmokingPlaceNeeds,
            comment = comment,
            shop = toShopModel(shop, null)
        )
        else locallySelectedBooking.copy(
            id = id,
            name = name,
            status = status,
            dateTimeFrom = dateTimeFrom,
            isSingleTable = isSingleTable,
            tablesCount = tablesCount,
            guestsCount = guestsCount,
            isPreOrderedExists = isPreOrderedExists,
            isSmokingPlaceNeeds = isSmokingPlaceNeeds,
            comment = comment,
            shop = toShopModel(shop, locallySelectedBooking.shop)
        )
    // Set after either branch, so the caller's position replaces any position the local copy
    // carried.
    booking.position = position
    return booking
}

fun ChainResponse.toSummaryModel(selectedBefore: Chain?): Chain =
    if (selectedBefore == null) Chain(id = id, name = name)
    else selectedBefore.copy(id = id, name = name).apply { position = selectedBefore.position }

fun OfferVariant.toOfferVariantModel(): OfferVariantModel =
    OfferVariantModel(
        id,
        type?.let { OfferVariantType.valueOf(it.name) },
        name,
        textValue,
        numberValue,
        booleanValue,
        range?.let { OfferVariantRange(it.min, it.max, it.step) },
        selectedValue,
        defaultValue,
        order
    )
