package ua.com.wl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.core.App
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import java.net.HttpURLConnection
import java.net.URL

/** Purchases, an order and its rating from the app's start. */
class PurchasesJobsTest : AppTest() {
    /** Then one test, as a second test in this class starts signed out by the first one's leftovers (see report). */
    @Test
    fun purchasesListThePreOrderAndTheOrderShowsItsReceipt() {
        preOrder()
        signInFromStart()
        runUntil({ shown!!.findViewById<BottomNavigationView>(R.id.navigation_view) != null }, 30000)
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_purchases
        runUntil({ "Pre-order #1001" in texts() }, 20000)
        assertTrue(texts().toString(), texts().containsAll(listOf("Pre-order #1001", "360.00 UAH", "01.06.2026 13:00")))
        // A signed-in consumer sees no guest's sign-in stub.
        assertTrue(texts().toString(), app.getString(R.string.other_action_sign_in) !in texts())
        view<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        runUntil({ "Margherita" in texts() }, 20000)
        // The receipt row: name, count, price and the cash back in bonuses by the consumer's rank (3% of 360.00).
        assertTrue(texts().toString(), texts().containsAll(listOf("Margherita", "2", "360.00", "10")) && "null" !in texts())
    }

    /** A guest's Purchases tab shows the sign-in stub. */
    @Test
    fun aGuestsPurchasesShowTheSignInStub() {
        launch { view<View>(R.id.phone_edit_text) != null }
        click(app.getString(R.string.authentication_action_skip))
        runUntil({ shown!!.findViewById<BottomNavigationView>(R.id.navigation_view) != null }, 30000)
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_purchases
        runUntil({ app.getString(R.string.other_action_sign_in) in texts() })
        assertTrue(texts().toString(), app.getString(R.string.other_action_sign_in) in texts())
    }

    /** The next test's app starts signed out (its session store outlives the app in this process). */
    @After
    fun signOut() {
        runBlocking { (app as App).component.getAuthRepository().logout() }
    }

    /** The consumer's session on another device, where the pre-order below was placed. */
    private val token by lazy { api("api/v2/auth/sign-in", """{"phone":"$phone","password":"gustavo"}""")["results"].asJsonObject["token"].asString }

    /** A pre-order of two Margherita at "Don Gustavo Podil": the stand-in keeps it and its order. */
    private fun preOrder() = api("api/v2/orders/pre-orders", """{"shop":1,"readiness_date":"2026-06-01","readiness_time":"13:00:00","receipt":[{"offer":1,"count":2}]}""", token)

    private fun api(path: String, body: String, token: String? = null): JsonObject {
        val c = URL(Configurator(app).getString("DLP_HOST_URL", "") + path).openConnection() as HttpURLConnection
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        c.outputStream.use { it.write(body.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }
}
