package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.web_view.WayForPayWebView

/** Search, ordering with the payment page, and a pre-order's details from the app's start. */
class OrderingPaymentJobsTest : AppTest() {
    private fun until(text: String) = runUntil({ text in texts() }, 20000)

    /** Signs in and opens the Menu tab of the consumer's current shop (the seed's Podil). */
    private fun menuTab() {
        signInFromStart()
        until("Menu")
        click("Menu")
        until("+")
    }

    /** Clicks the shown view with [text] and lets the app take it in, past the clicks' throttle. */
    private fun tap(text: String) {
        click(text)
        runUntil({ false }, 1200)
    }

    private fun searchField(): EditText? {
        fun find(v: View?): SearchView? = when (v) {
            is SearchView -> v.takeIf { it.isShown }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(shown?.window?.decorView)?.findViewById(androidx.appcompat.R.id.search_src_text)
    }

    /** The Menu tab's search item opens search; a part of a name finds the offer; its "+" counts in the cart. */
    @Test
    fun searchFindsOffersByAPartOfTheirName() {
        menuTab()
        tap("Search")
        runUntil({ searchField() != null })
        // A found offer opens; back on the search, a new query still lists what it finds.
        searchField()!!.setText("lemon")
        until("Lemonade")
        tap("Lemonade")
        runUntil({ searchField() == null })
        shown!!.onBackPressed()
        runUntil({ searchField() != null })
        searchField()!!.setText("formag")
        until("Quattro Formaggi")
        assertTrue(texts().toString(), "Quattro Formaggi" in texts() && "Margherita" !in texts())
        tap("+")
        shown!!.onBackPressed()
        until("1 in the cart")
        assertTrue(texts().toString(), texts().containsAll(listOf("1 in the cart", "250.00")))
    }

    /** Clicks the row or button with [text] in the dialog that shows. */
    private fun tapInDialog(text: String) {
        fun find(v: View?): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        runUntil({ ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::find) != null })
        var target: View = find(ShadowDialog.getLatestDialog().window!!.decorView) ?: error("no \"$text\" in the dialog")
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        runUntil({ false }, 1200)
    }

    /** Checkout opens ordering; the form's choices place the pre-order at the stand-in and open the payment page. */
    @Test
    fun orderingPlacesThePreOrderAndOpensThePaymentPage() {
        menuTab()
        until("Quattro Formaggi")
        tap("Quattro Formaggi")
        until("Cheese week")
        tap("+")
        tap("+")
        shown!!.onBackPressed()
        until("2 in the cart")
        tap("2 in the cart")
        until("Checkout")
        tap("Checkout")
        until("Select the delivery type")
        tap("Select the delivery type")
        tapInDialog("Takeaway")
        until("Select the payment method")
        // Without a payment method the form can't be sent.
        val submit = (view<ViewGroup>(R.id.buttons_layout)!!.getChildAt(0))
        assertFalse(submit.isEnabled)
        tap("As soon as possible")
        tap("Select the payment method")
        tapInDialog("Online")
        until("Online")
        // Two persons, from the persons count's sheet.
        tap("1")
        runUntil({ ShadowDialog.getLatestDialog()?.findViewById<NumberPicker>(R.id.picker_number_of_persons) != null })
        ShadowDialog.getLatestDialog().run { findViewById<NumberPicker>(R.id.picker_number_of_persons)!!.value = 1; findViewById<View>(R.id.btn_save)!!.performClick() }
        until("2")
        field("Comment")!!.setText("No basil, please")
        runUntil({ submit.isEnabled }, 3000)
        runUntil({ false }, 1500)
        tap("Place the pre-order")
        runUntil({ shown is WayForPayWebView })
        // The stand-in priced the cart's items (two at 250.00, the week's 10% off) and keeps it unpaid.
        val preOrder = server.records("pre_orders").single().asJsonObject
        assertEquals("450.00", preOrder["receipt"].asJsonObject["total_price_in_money"].asString)
        assertEquals("No basil, please", preOrder["comment"].asString)
        assertEquals("TAKEAWAY", preOrder["info"].asJsonObject["delivery_type"].asString)
        assertEquals(2, preOrder["info"].asJsonObject["persons_quantity"].asInt)
        assertEquals("NOT_PAID", preOrder["info"].asJsonObject["payment_status"].asString)
        val web = shown!!.findViewById<WebView>(R.id.web_view)
        assertEquals("file:///android_asset/wfp/way-for-pay.html", shadowOf(web).lastLoadedUrl)
        assertTrue(shown!!.intent.getStringExtra("payload")!!.contains("pre-order-${preOrder["id"].asInt}"))
        // The page answers "not paid"; back in the app the order stands created, and unpaid it keeps its Pay button.
        shown!!.onBackPressed()
        tapInDialog("Close")
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_purchases
        until("Pre-order #${preOrder["id"].asInt}")
        tap("Pre-order #${preOrder["id"].asInt}")
        until("Pay")
        assertTrue(texts().toString(), texts().containsAll(listOf("No basil, please", "Online", "Pay")))
    }

    /** The shown field that asks for [hint]. */
    private fun field(hint: String): EditText? {
        fun find(v: View?): EditText? = when {
            v == null || !v.isShown -> null
            v is EditText && v.hint?.toString() == hint -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(shown?.window?.decorView)
    }

    /** Puts a Carbonara and two Lemonades (350.00) in the cart by search, and opens the ordering form with [type] and [payment]. */
    private fun orderingForm(type: String, payment: String) {
        menuTab()
        tap("Search")
        runUntil({ searchField() != null })
        searchField()!!.setText("carbo")
        until("Carbonara")
        tap("+")
        searchField()!!.setText("lemon")
        runUntil({ "Lemonade" in texts() && "Carbonara" !in texts() })
        tap("+")
        tap("+")
        shown!!.onBackPressed()
        until("3 in the cart")
        tap("3 in the cart")
        until("Checkout")
        tap("Checkout")
        until("Select the delivery type")
        tap("Select the delivery type")
        tapInDialog(type)
        tap("Select the payment method")
        tapInDialog(payment)
    }

    private val submit get() = view<ViewGroup>(R.id.buttons_layout)!!.getChildAt(0)

    /** A table typed in the form's at-a-table field reaches the stand-in; the form asks for no delivery. */
    @Test
    fun aTablePreOrderCarriesItsTable() {
        orderingForm("At a table", "Card")
        assertFalse(submit.isEnabled)
        field("Table number")!!.setText("7")
        runUntil({ submit.isEnabled }, 3000)
        runUntil({ false }, 1500)
        assertTrue(texts().toString(), "350.00 UAH" in texts() && "60.00 UAH" !in texts())
        tap("Place the pre-order")
        runUntil({ server.records("pre_orders").size() > 0 })
        val info = server.records("pre_orders").single().asJsonObject["info"].asJsonObject
        assertEquals("IN_PLACE" to "7", info["delivery_type"].asString to info["table_number"].asString)
    }

    /** Street and house reach the stand-in; the delivery price is the tier of the cart's total, and the form, the payment page and the pre-order agree on the amount. */
    @Test
    fun aDeliveryPreOrderCarriesItsAddressAndItsTierPrice() {
        orderingForm("Delivery", "Online")
        tap("As soon as possible")
        field("Street")!!.setText("Khreshchatyk")
        runUntil({ false }, 1500)
        assertFalse(submit.isEnabled)
        field("House")!!.setText("22")
        runUntil({ submit.isEnabled }, 3000)
        runUntil({ false }, 1500)
        assertTrue(texts().toString(), texts().containsAll(listOf("30.00 UAH", "380.00 UAH")))
        tap("Place the pre-order")
        runUntil({ shown is WayForPayWebView })
        val preOrder = server.records("pre_orders").single().asJsonObject
        val info = preOrder["info"].asJsonObject
        assertEquals("Khreshchatyk" to "22", info["street"].asString to info["house_number"].asString)
        assertTrue(shown!!.intent.getStringExtra("payload")!!.contains("380.00"))
        shown!!.onBackPressed()
        tapInDialog("Close")
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_purchases
        until("Pre-order #${preOrder["id"].asInt}")
        tap("Pre-order #${preOrder["id"].asInt}")
        until("Carbonara")
        assertTrue(texts().toString(), "380.00 UAH" in texts() && "410.00 UAH" !in texts())
    }

    /** A search with no match shows the search screen's empty message. */
    @Test
    fun aSearchWithNoMatchShowsTheEmptyView() {
        menuTab()
        tap("Search")
        runUntil({ searchField() != null })
        searchField()!!.setText("sushi")
        runUntil({ view<View>(R.id.empty_view) != null })
        assertTrue(texts().toString(), "Nothing found for your search" in texts())
    }

    /** The placed pre-order opens from the Purchases tab with its items and total; pay opens the payment page. */
    @Test
    fun preOrderOpensFromPurchasesAndPays() {
        api("api/v2/orders/pre-orders", """{"shop":1,"readiness_date":"2026-06-01","readiness_time":"13:00:00","receipt":[{"offer":2,"count":2}],"info":{"delivery_type":"TAKEAWAY","payment_method":"ONLINE"}}""")
        signInFromStart()
        runUntil({ shown!!.findViewById<BottomNavigationView>(R.id.navigation_view) != null }, 30000)
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_purchases
        until("Pre-order #1001")
        tap("Pre-order #1001")
        until("Quattro Formaggi")
        assertTrue(texts().toString(), texts().containsAll(listOf("Opened", "Takeaway", "Online", "Quattro Formaggi", "450.00 UAH")))
        tap("Pay")
        runUntil({ shown is WayForPayWebView })
        assertTrue(shown!!.intent.getStringExtra("payload")!!.contains("pre-order-1001"))
    }

    /** A pre-order placed with the consumer's session on another device. */
    private fun api(path: String, body: String) {
        fun call(path: String, body: String, token: String?): JsonObject {
            val c = URL(Configurator(app).getString("DLP_HOST_URL", "") + path).openConnection() as HttpURLConnection
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            c.outputStream.use { it.write(body.toByteArray()) }
            return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        }
        val token = call("api/v2/auth/sign-in", """{"phone":"$phone","password":"gustavo"}""", null)["results"].asJsonObject["token"].asString
        call(path, body, token)
    }
}
