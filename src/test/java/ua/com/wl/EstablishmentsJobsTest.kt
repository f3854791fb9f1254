/*
 * Runs the app under Robolectric from sign-in to its establishment screens: the map and city shop
 * list, one shop's details, the current-shop selector and the chain list. Each test signs in,
 * walks rows by their visible labels with open, and waits with waitFor before asserting, so each
 * assertion follows a wait that has already seen the same condition. views flattens a view tree
 * and list takes the first shown RecyclerView in the window, which lets tests reach rows by
 * position. The server's consumer records confirm that a shop choice reached the backend.
 */
package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.dongustavo.R

/** Places from the app's start: establishments map and shops, a shop, the shop selector, chains. */
class EstablishmentsJobsTest : AppTest() {
    /**
     * The "More" label shows that the main screen is up, so later steps start from there.
     */
    private fun signIn() {
        signInFromStart()
        waitFor { "More" in texts() }
    }

    /**
     * Every wait in this class passes the same 40000 limit to runUntil.
     */
    private fun waitFor(done: () -> Boolean) = runUntil(done, 40000)

    /**
     * Each label is waited for before it is clicked, in order, so a row that appears only after
     * the previous click still gets found: open("More", "Establishments map") clicks More, waits
     * for the map row, then clicks that.
     */
    private fun open(vararg path: String) = path.forEach { waitFor { it in texts() }; click(it) }

    /**
     * The walk is pre-order: a ViewGroup comes before its children, a leaf gives itself, and null
     * gives an empty list, so a window that is missing yields no views.
     */
    private fun views(v: View?): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOfNotNull(v)

    /**
     * Null when nothing is shown or no visible RecyclerView exists; callers using !! fail at that
     * point.
     */
    private fun list() = views(shown?.window?.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.isShown }

    @Test
    fun establishmentsShowTheMapAndACitysShops() {
        signIn()
        open("More", "Establishments map")
        // Without Play services the map tab shows the library's own message.
        waitFor { texts().any { "Google Play services" in it } }
        assertTrue(texts().toString(), texts().containsAll(listOf("Map", "Shops")))
        click("Shops")
        // The consumer's city (Kyiv) first: its shops with their addresses.
        waitFor { "Don Gustavo Pechersk" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Don Gustavo Podil", "Sahaidachnoho St, 10", "Don Gustavo Pechersk", "Lesi Ukrainky Blvd, 5")))
        // A shop from the other city must be absent before the filter changes the city.
        assertFalse("Gustavo Coffee Rynok" in texts())
        view<View>(R.id.filter_button)!!.performClick()
        open("Lviv", "Apply")
        // The wait needs the new city's shop present and the old one gone, so a list that is still
        // mid-update does not pass.
        waitFor { "Gustavo Coffee Rynok" in texts() && "Don Gustavo Podil" !in texts() }
        assertTrue(texts().toString(), "Rynok Sq, 1" in texts() && "Don Gustavo Podil" !in texts())
    }

    @Test
    fun opensAShopFromTheList() {
        signIn()
        open("More", "Establishments map", "Shops", "Don Gustavo Podil")
        waitFor { "Order from 600.00 UAH" in texts() }
        // The shop's name, address, schedule, phone, description, services, photos and delivery prices by order total.
        assertTrue(texts().toString(), texts().containsAll(listOf("Photos", "Don Gustavo Podil", "Sahaidachnoho St, 10",
            "Mon-Sun 10:00-22:00", "+38(044)000-00-11", "Pizza and pasta by the river.", "Wi-Fi", "Terrace",
            "Order from 0.00 UAH", "60.00 UAH", "Order from 300.00 UAH", "30.00 UAH", "Free delivery")))
    }

    @Test
    fun picksTheCurrentShop() {
        signIn()
        open("Tap to change the shop")
        // Without location permission the selector asks first; "Not now" lists the shops without a location.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // first throws if the dialog's view tree has no TextView reading exactly "Not now".
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == "Not now" }.performClick()
        waitFor { "Gustavo Coffee Rynok" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Don Gustavo Podil", "Don Gustavo Pechersk", "Gustavo Coffee Rynok")))
        val rows = list()!!
        // The row is the list's direct child whose subtree holds the chosen shop's name, so the
        // info_button found inside it belongs to that shop.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.first { v -> views(v).any { it is TextView && it.text.toString() == "Don Gustavo Pechersk" } }
        row.findViewById<View>(R.id.info_button)!!.performClick()
        // Polls the first consumer record on the server until current_shop equals 2, the same
        // value asserted next.
        waitFor { server.records("consumers")[0].asJsonObject["current_shop"].asInt == 2 }
        assertEquals(2, server.records("consumers")[0].asJsonObject["current_shop"].asInt)
        waitFor { "Don Gustavo Pechersk" in texts() && "Tap to change the shop" in texts() }
        assertTrue(texts().toString(), "Don Gustavo Pechersk" in texts())
        click("Menu")
        waitFor { "Carbonara" in texts() }
        // Menu now carries the chosen shop's name and no longer the previous one.
        assertTrue(texts().toString(), "Don Gustavo Pechersk" in texts() && "Don Gustavo Podil" !in texts())
    }

    @Test
    fun chainsListLeadsToAChainsShops() {
        signIn()
        open("More", "Establishments")
        // The chain list: the seed's two chains; the first opens its shops.
        waitFor { (list()?.childCount ?: 0) >= 2 }
        assertEquals(2, list()!!.childCount)
        list()!!.getChildAt(0).performClick()
        waitFor { "Don Gustavo Pechersk" in texts() }
        // The third shop's absence shows that the list is limited to the first chain's shops.
        assertTrue(texts().toString(), texts().containsAll(listOf("Don Gustavo Podil", "Don Gustavo Pechersk")) && "Gustavo Coffee Rynok" !in texts())
        click("Don Gustavo Pechersk")
        waitFor { "Lesi Ukrainky Blvd, 5" in texts() && "Photos" in texts() }
        assertTrue(texts().toString(), "Photos" in texts())
    }
}
