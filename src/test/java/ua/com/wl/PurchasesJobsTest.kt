package ua.com.wl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.core.App
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/** Purchases (J14), an order and its rating (J15) and bookings (J17) from the app's start. */
class PurchasesJobsTest : AppTest() {
    @Test
    fun purchasesListTheOrderAndThePreOrderOfTheConsumer() {
        preOrder()
        signIn()
        tab(R.id.nav_item_purchases)
        runUntil({ "Pre-order #1001" in texts() }, 20000)
        assertTrue(texts().toString(), texts().containsAll(listOf("Pre-order #1001", "360.00 UAH", "01.06.2026 13:00")))
        println("J14 TEXTS: " + texts())
    }

    @Test
    fun anOrderShowsItsReceiptAndTheRatingIsStored() {
        preOrder()
        signIn()
        tab(R.id.nav_item_purchases)
        runUntil({ rows() > 0 }, 20000)
        view<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        runUntil({ "Margherita" in texts() }, 20000)
        assertTrue(texts().toString(), "Margherita" in texts())
        view<View>(R.id.rating_view)!!.performClick()
        runUntil({ ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView!!
        dialog.findViewById<View>(R.id.positive_image_view)!!.performClick()
        runUntil({ false }, 1000)
        dialog.findViewWithTag<View>("binding_13")!!.performClick()
        runUntil({ server.records("orders")[0].asJsonObject.has("rate") })
        assertEquals(5, server.records("orders")[0].asJsonObject["rate"].asJsonObject["value"].asInt)
    }

    @Test
    fun bookingsListTheBookedTableAndItsDetailsCancelIt() {
        val slot = api("GET", "api/v2/booking/free-slots?shop_id=1&guests_count=2&date=${LocalDate.now().plusDays(1)}", null, token)["data"].asJsonArray[0].asJsonObject
        api("POST", "api/v2/booking", """{"shop_id":1,"guests_count":2,"date_time_from":"${slot["date_time_from"].asString}","date_time_to":"${slot["date_time_to"].asString}"}""", token)
        signIn()
        tab(R.id.nav_item_other)
        click("Bookings")
        runUntil({ "Don Gustavo Podil" in texts() }, 20000)
        println("J17 LIST: " + texts())
        click("Don Gustavo Podil")
        runUntil({ "Sahaidachnoho St, 10" in texts() })
        println("J17 BOOKING: " + texts())
        click("Cancel booking")
        runUntil({ false }, 2000)
        println("J17 CANCEL: " + texts() + server.records("bookings"))
    }

    /** The next test's app starts signed out (its session store outlives the app in this process). */
    @After
    fun signOut() {
        runBlocking { (app as App).component.getAuthRepository().logout() }
    }

    private fun signIn() {
        signInFromStart()
        runUntil({ shown!!.findViewById<BottomNavigationView>(R.id.navigation_view) != null }, 30000)
    }

    private fun tab(id: Int) {
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = id
        runUntil({ false }, 1500)
    }

    private fun rows() = view<RecyclerView>(R.id.recycler_view)?.childCount ?: 0

    /** The consumer's session on another device, where the orders and bookings below were made. */
    private val token by lazy { api("POST", "api/v2/auth/sign-in", """{"phone":"$phone","password":"gustavo"}""")["results"].asJsonObject["token"].asString }

    /** A pre-order of two Margherita at "Don Gustavo Podil": the stand-in keeps it and its order. */
    private fun preOrder() = api("POST", "api/v2/orders/pre-orders", """{"shop":1,"readiness_date":"2026-06-01","readiness_time":"13:00:00","receipt":[{"offer":1,"count":2}]}""", token)

    private fun api(method: String, path: String, body: String?, token: String? = null): JsonObject {
        val c = URL(Configurator(app).getString("DLP_HOST_URL", "") + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        body?.let { b -> c.doOutput = true; c.outputStream.use { it.write(b.toByteArray()) } }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }
}
