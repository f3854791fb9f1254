/*
 * Drives the app from a cold launch through sign-up, guest entry, onboarding, pushes, app-wide
 * broadcasts and a table link, checking both the screens shown and what the server recorded. The
 * helpers build on each other: find walks the shown window depth first, field and continueButton
 * narrow it by hint or label, signUpFromStart fills the form with the code the server sent, and
 * signUpToMain adds onboarding. push and readOnAnotherDevice bring events from outside the UI, one
 * through the notifications service, the other through the server's HTTP API under the consumer's
 * own session.
 */
package ua.com.wl

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ua.com.wl.data.properties.Configurator
import java.net.HttpURLConnection
import java.net.URL
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.services.NotificationsService

/** The app's start, sign-up, guest mode and table links, onboarding, pushes and the consumer broadcasts. */
class StartJobsTest : AppTest() {
    /**
     * The server's SMS code and its consumer record are both looked up by this exact string, so
     * every use must match it.
     */
    private val newPhone = "+38(050)000-00-77"

    /** The next test's App makes its own WorkManager, as a new process would (setDelegate(null) keeps the old default one). */
    private fun main() = shown?.javaClass?.simpleName == "MainActivity"

    /** The first shown view of [type] that passes [test]. */
    private fun <V : View> find(type: Class<V>, test: (V) -> Boolean = { true }): V? {
        fun walk(v: View?): V? = when {
            // A hidden view stops the walk for its whole subtree, so nothing on a page that is not
            // visible can match.
            v == null || !v.isShown -> null
            // The first match in depth-first order wins, so when two shown views pass the test the
            // one earlier in the tree is returned.
            type.isInstance(v) && test(type.cast(v)) -> type.cast(v)
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        return walk(shown?.window?.decorView)
    }

    private fun field(hint: Int) = find(EditText::class.java) { it.hint?.toString() == app.getString(hint) }

    private fun continueButton() = find(Button::class.java) { it.text.toString() == app.getString(R.string.sign_up_action_continue) }

    /** A new phone from the start: the sign-up form filled in with the code the server sent; ends on onboarding. */
    private fun signUpFromStart() {
        launch { view<EditText>(R.id.phone_edit_text) != null }
        view<EditText>(R.id.phone_edit_text)!!.setText(newPhone)
        runUntil({ view<View>(R.id.authenticate_button)?.isEnabled == true }, 2000)
        view<View>(R.id.authenticate_button)!!.performClick()
        // Both parts are needed: the server must have issued a code for this phone, and the name
        // field must be shown, since the code goes into the same form.
        runUntil({ server.smsCode(newPhone) != null && field(R.string.sign_up_hint_name) != null })
        field(R.string.sign_up_hint_name)!!.setText("Olena Koval")
        field(R.string.sign_up_hint_email)!!.setText("olena@example.com")
        field(R.string.sign_in_hint_code)!!.setText(server.smsCode(newPhone))
        val city = view<AutoCompleteTextView>(R.id.cities_spinner)!!
        // The city list fills after the form shows; opening the drop-down while it is empty would
        // leave no row to pick.
        runUntil({ (city.adapter?.count ?: 0) > 0 })
        city.showDropDown()
        // The user taps the second city in the list that drops down.
        val list = shadowOf(app).latestListPopupWindow
        // Measuring and laying out the popup's list gives it rows before the click at index 1, the
        // second city.
        list.listView!!.apply { measure(0, 0); layout(0, 0, 600, 800) }
        list.performItemClick(1)
        find(CompoundButton::class.java)!!.isChecked = true
        runUntil({ continueButton()?.isEnabled == true }, 3000)
        continueButton()!!.performClick()
        runUntil({ view<View>(R.id.further_btn) != null })
    }

    /** Signs up, then goes through the onboarding's pages (location allowed) to the main screen. */
    private fun signUpToMain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        signUpFromStart()
        // At most five clicks on further; the loop stops early once MainActivity shows, so
        // onboarding may have fewer pages.
        for (page in 0..4) {
            if (main()) break
            view<View>(R.id.further_btn)!!.performClick()
            runUntil({ main() }, 1000)
        }
        // MainActivity can show before its content is bound, so this also waits for some text.
        runUntil({ main() && texts().isNotEmpty() })
    }

    @Test
    fun aSignedInConsumerRestartingTheAppGoesStraightToTheMainScreen() {
        signUpToMain()
        val before = shown
        var askedPhone = false
        launch {
            // The launch condition is checked repeatedly, so this notes whether the phone field
            // appeared at any moment during start-up.
            askedPhone = askedPhone || view<View>(R.id.phone_edit_text) != null
            main() && shown !== before
        }
        assertTrue(texts().toString(), main() && shown !== before)
        assertFalse(askedPhone)
    }

    @Test
    fun aNewPhoneSignsUpWithTheFormAndTheServerRegistersTheConsumer() {
        signUpFromStart()
        // single fails if the server holds no consumer or several with this phone, so a duplicate
        // registration would fail here.
        val consumer = server.records("consumers").map { it.asJsonObject }.single { it["mobile_phone"].asString == newPhone }
        // The first word of the typed name is stored as first_name, and city 2 is the one the
        // second row picked.
        assertEquals("Olena", consumer["first_name"].asString)
        assertEquals(2, consumer["city"].asInt)
        assertTrue(texts().toString(), app.getString(R.string.onboarding_loyalty_title) in texts())
    }

    @Test
    fun onboardingPagesLeadToTheMainScreen() {
        signUpToMain()
        assertTrue(texts().toString(), main())
    }

    @Test
    fun continuingWithoutSigningInOpensTheMainScreenAsAGuest() {
        launch { view<View>(R.id.phone_edit_text) != null }
        click(app.getString(R.string.authentication_action_skip))
        runUntil({ main() && texts().isNotEmpty() })
        // Guest mode travels as the LOGIN_WITHOUT_REGISTRATION extra of MainActivity's intent,
        // read as false when absent.
        assertTrue(texts().toString(), main() && shown!!.intent.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false))
    }

    private val manager get() = app.getSystemService(NotificationManager::class.java)!!
    private val notifications get() = shadowOf(manager)

    /** The push arrives: the service posts its notification, which the user then taps. */
    private fun push(vararg data: Pair<String, String>): Notification {
        // Android replaces the extras of a pending intent updated in place; Robolectric merges them, so the old one goes.
        notifications.allNotifications.forEach { it.contentIntent.cancel() }
        // Clearing all posted notifications first lets single() below count only this push's
        // notification.
        manager.cancelAll()
        // A new service instance is built for each push and handed a RemoteMessage whose data map
        // holds the given pairs.
        Robolectric.buildService(NotificationsService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf(*data)).build())
        runUntil({ notifications.allNotifications.isNotEmpty() }, 2000)
        return notifications.allNotifications.single()
    }

    /** The consumer, signed in on another device, reads [article] there: the stand-in adds its bonuses. */
    private fun readOnAnotherDevice(article: Int) {
        val host = Configurator(app).getString("DLP_HOST_URL", "")
        fun post(path: String, body: String, token: String? = null): JsonObject = (URL(host + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Authorization", "Bearer $it") }
            outputStream.use { it.write(body.toByteArray()) }
            // Reading inputStream throws for an error status, so a failed sign-in or read stops
            // the test here instead of returning a JSON body.
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }
        val token = post("api/v2/auth/sign-in", """{"phone": "$phone", "password": "gustavo"}""")["results"].asJsonObject["token"].asString
        post("api/v2/news-feed/$article/read", "{}", token)
    }

    @Test
    fun pushesAndTheConsumerBroadcastsReachTheirScreensAndANewTokenTheStandIn() {
        signInFromStart()
        runUntil({ "150" in texts() })
        readOnAnotherDevice(1)
        // The rank push sends the consumer's profile broadcast: Home, still open, shows the balance the stand-in now has.
        val rank = push("show_push_type" to "rank_reached", "title" to "New rank", "body" to "You are Gold now")
        runUntil({ "160" in texts() })
        assertTrue(texts().toString(), "160" in texts())
        assertEquals("New rank", shadowOf(rank).contentTitle)
        rank.contentIntent.send()
        runUntil({ "Friend" in texts() })
        assertTrue(texts().toString(), "Friend" in texts())

        push("show_push_type" to "show_news_item", "news_item_id" to "3", "title" to "Masterclass", "body" to "Saturdays").contentIntent.send()
        runUntil({ "Learn to make Neapolitan pizza with our chef." in texts() })
        assertTrue(texts().toString(), "Learn to make Neapolitan pizza with our chef." in texts())

        // Media info is supplied for any source, so a sound played on the broadcast has data in
        // the shadow MediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java)!!)
        app.sendBroadcast(Intent("ua.com.wl.dlp.BONUSES_BALANCE"))
        // With the vibration preference unset, the wait runs its full second and the assert checks
        // the vibrator stayed off.
        runUntil({ vibrator.isVibrating }, 1000)
        assertFalse(vibrator.isVibrating)
        // commit writes synchronously, so the next broadcast already sees vibration on.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("bonuses_vibration", true).commit()
        app.sendBroadcast(Intent("ua.com.wl.dlp.BONUSES_BALANCE"))
        runUntil({ vibrator.isVibrating }, 2000)
        assertTrue(vibrator.isVibrating)

        Robolectric.buildService(NotificationsService::class.java).create().get().onNewToken("token-7")
        // notification_token is absent from the first consumer record until the server stores one,
        // and the lambda then returns null.
        val token = { server.records("consumers")[0].asJsonObject["notification_token"]?.asString }
        runUntil({ token() == "token-7" })
        assertEquals("token-7", token())

        // This push ends the signed-in state by returning to the phone screen, so it comes last in
        // the test.
        push("click_action" to "YOU_BLOCKED", "body" to "Call us").contentIntent.send()
        runUntil({ view<View>(R.id.phone_edit_text) != null })
        assertTrue(texts().toString(), view<View>(R.id.phone_edit_text) != null)
    }

    @Test
    fun aTableLinkMakesItsShopCurrentOnTheMenuTab() {
        signInFromStart()
        val before = shown
        // A table's link opened from a browser: Android picks the activity by the manifest's filters.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://dongustavo.example/shops/2/menu?table_number=3")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app.startActivity(link)
        // All of these must hold together: a new MainActivity, the offers tab selected, and the
        // Pechersk shop's name shown.
        runUntil({ main() && shown !== before && view<BottomNavigationView>(R.id.navigation_view)?.selectedItemId == R.id.nav_item_offers && "Don Gustavo Pechersk" in texts() })
        assertEquals(R.id.nav_item_offers, view<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId)
        assertTrue(texts().toString(), "Don Gustavo Pechersk" in texts())
        assertEquals(2, server.records("consumers")[0].asJsonObject["current_shop"].asInt)
    }
}
