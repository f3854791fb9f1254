/*
 * Rates a pre-order that the backend takes before sign-in, going from the Purchases tab through
 * the rating sheet, then checks the stored rating on the server. It also checks that the sheet
 * still closes while the activity is stopped. api sends JSON with the lazily fetched bearer token,
 * dialog finds the rating DialogFragment by class name up to two fragment levels deep, and the
 * file-level findViews and texts search a view tree by type or collect its TextView texts. signOut
 * logs the auth repository out after each test.
 */
package ua.com.wl

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.com.wl.core.App
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.views.custom.RatingView
import java.net.HttpURLConnection
import java.net.URL

/** Rating an order from the app's start: a face tapped on the Purchases tab's order opens the sheet with that rating; with a comment, the stand-in keeps it. */
class OrderRateJobsTest : AppTest() {
    @Test
    fun anOrderFromPurchasesIsRated() {
        // The first api call evaluates the lazy token, signing in before the order is placed.
        api("api/v2/orders/pre-orders", """{"shop":1,"readiness_date":"2026-06-01","readiness_time":"13:00:00","receipt":[{"offer":1,"count":2}]}""")
        signInFromStart()
        runUntil({ shown!!.findViewById<BottomNavigationView>(R.id.navigation_view) != null }, 30000)
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_purchases
        runUntil({ "Pre-order #1001" in texts() }, 20000)
        // The first row of the purchases list opens that order's screen.
        view<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
        runUntil({ "Margherita" in texts() }, 20000)
        // A pull to refresh reloads the order, and its spinner stops.
        val swipe = view<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        // The spinner is turned on by hand because the listener is invoked directly rather than by
        // a gesture; the wait then needs the app to turn it off.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        runUntil({ !swipe.isRefreshing }, 10000)
        assertEquals(false, swipe.isRefreshing)
        // A tap on a face opens the rating sheet with that rating.
        view<RatingView>(R.id.rating_view)!!.findViewById<android.view.View>(R.id.positive_light_image_view)!!.performClick()
        // The sheet counts as open once its view shows the order's title.
        runUntil({ dialog()?.view?.texts()?.contains("Order #1001") == true }, 5000)
        val rate = dialog()!!.requireView()
        // The face tapped before the sheet opened must already have set its rating.
        runUntil({ rate.findViews(RatingView::class.java).single().rating != null }, 5000)
        (rate.findViews(EditText::class.java).single()).setText("Tasty, thank you")
        // A fixed pause so the typed comment is taken in before submitting.
        runUntil({ false }, 500)
        rate.findViews(com.google.android.material.button.MaterialButton::class.java).first { it.isShown }.performClick()
        // Polls the order on the server until its rate field is a JSON object, showing that the
        // submit reached it.
        runUntil({ api("api/v2/orders/1001", null)["results"].asJsonObject["rate"]?.isJsonObject == true }, 10000)
        // The app goes to the background after the "rated" toast, before the sheet closes itself: it still closes, with no crash.
        runUntil({ org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == app.getString(R.string.order_text_rated) }, 10000)
        // Pausing, saving state and stopping the last activity controller puts the app in the
        // background while the sheet is still open.
        running.last().pause().saveInstanceState(android.os.Bundle()).stop()
        runUntil({ dialog() == null }, 10000)
        assertEquals(null, dialog())
        val stored = api("api/v2/orders/1001", null)["results"].asJsonObject["rate"].asJsonObject
        // The tapped face is stored as value 4, next to the typed comment.
        assertEquals(4, stored["value"].asInt)
        assertEquals("Tasty, thank you", stored["comment"].asString)
    }

    /**
     * The search covers the activity's fragments, their children and their grandchildren, and
     * matches on simpleName.
     */
    private fun dialog() = (shown as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance<androidx.fragment.app.DialogFragment>().firstOrNull { it.javaClass.simpleName == "OrderRateFragment" }

    @After
    fun signOut() {
        // runBlocking waits for logout to finish before the next test starts.
        runBlocking { (app as App).component.getAuthRepository().logout() }
    }

    /**
     * Passes null for auth, because the default argument would read this same lazy value.
     */
    private val token by lazy { api("api/v2/auth/sign-in", """{"phone":"$phone","password":"gustavo"}""", null)["results"].asJsonObject["token"].asString }

    /**
     * Same request shape as elsewhere: the configured host plus the path, JSON content, bearer
     * auth when given, and POST only when a body is written.
     */
    private fun api(path: String, body: String?, auth: String? = token): JsonObject {
        val c = URL(Configurator(app).getString("DLP_HOST_URL", "") + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Content-Type", "application/json")
        auth?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }
}

/**
 * A view that matches is returned without searching its children, so a match nested inside another
 * match is not listed.
 */
private fun <V : android.view.View> android.view.View.findViews(type: Class<V>): List<V> = when {
    type.isInstance(this) -> listOf(type.cast(this)!!)
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViews(type) }
    else -> emptyList()
}

/** The texts a dialog's view shows. */
private fun android.view.View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
