/*
 * Feeds a coupon push straight into NotificationsService and opens the notification it posts. It
 * then steps back to the coupons list and opens the first coupon's barcode dialog.
 */
package ua.com.wl

import android.app.NotificationManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.services.NotificationsService

/** Coupons from the app's start: a coupon push opens the coupons list and the coupon; a coupon shows its barcode. */
class CouponsJobsTest : AppTest() {
    /**
     * Counts adapter items rather than laid-out rows, and gives 0 while no list is shown.
     */
    private fun coupons() = view<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0

    /**
     * Searches the activity's fragments and two levels of child fragments, and matches the dialog
     * by its simple class name.
     */
    private fun barcodeDialog() = (shown as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
        .flatMap { it.childFragmentManager.fragments + it }.filterIsInstance<DialogFragment>().firstOrNull { it.javaClass.simpleName == "CouponBarcodeDialog" }

    @Test
    fun couponPushOpensTheCouponsListAndACouponShowsItsBarcode() {
        signInFromStart()
        runUntil({ "More" in texts() }, 20000)
        // The service is created through Robolectric and called directly, with the push's data as
        // FCM would deliver it.
        Robolectric.buildService(NotificationsService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(
            "show_push_type" to "show_coupon", "coupon_id" to "1", "body_loc_key" to "MESSAGE_COUPON_WAS_USED_ARGS", "body_loc_args" to "[\"15% off pasta\"]")).build())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)!!)
        runUntil({ notifications.allNotifications.isNotEmpty() }, 2000)
        // single() also asserts that exactly one notification was posted. Sending its content
        // intent records a started activity, which runUntil then creates.
        notifications.allNotifications.single().contentIntent.send()
        runUntil({ "15% off pasta" in texts() }, 20000)
        shown!!.onBackPressed()
        runUntil({ coupons() >= 2 }, 20000)
        assertEquals(2, coupons())
        // A short pause lets the list settle before its first row is clicked.
        runUntil({ false }, 500)
        view<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        runUntil({ "Use coupon" in texts() }, 20000)
        click("Use coupon")
        runUntil({ barcodeDialog()?.view != null }, 5000)
        val barcode = barcodeDialog()!!.requireView().findViewById<TextView>(R.id.barcode_text_view)!!.text.toString()
        assertEquals("2000000000015", barcode)
    }
}
