/*
 * Share and dismiss handlers for the booked-booking dialog, written as extensions on
 * BookedFragment. Sharing loads the booking through the view model in a coroutine, fills a string
 * resource with its details and passes the text to the share helper.
 */
package ua.com.wl.presentation.screens.bookings.booked

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.helpers.AppUtils
import app.jobs.getYesNoText
import kotlinx.coroutines.launch
import ua.com.wl.dongustavo.R

private suspend fun BookedFragment.shareBooking() {
    // Stops without sharing if there is no view model or the booking can't be loaded.
    val booking = viewModel?.fetchBooking() ?: return
    val shopName = booking.shop?.name
    val dateTime = booking.dateTimeFrom
    val guestsCount = booking.guestsCount
    val isSingleTable = booking.isSingleTable.getYesNoText(requireContext())
    val shopAddress = booking.shop?.address
    val shareContent = getString(
        R.string.booking_sharing_payload,
        shopName,
        dateTime,
        guestsCount,
        isSingleTable,
        shopAddress
    )
    val sharingTitle = getString(R.string.booking_action_share)
    AppUtils.shareText(requireActivity(), sharingTitle, shareContent)
}

internal fun BookedFragment.onShareClicked(button: View) {
    lifecycleScope.launch {
        shareBooking()
    }
}

internal fun BookedFragment.onDismissClicked(button: View) {
    dismiss()
}
