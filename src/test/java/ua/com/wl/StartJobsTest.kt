package ua.com.wl

import android.Manifest
import android.app.NotificationManager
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
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.services.NotificationsService

/** The app's start (J1), sign-up (J4), guest mode (J5), onboarding (J38), pushes (J40). */
class StartJobsTest : AppTest() {
    private val newPhone = "+38(050)000-00-77"

    /** The next test's App makes its own WorkManager, as a new process would (setDelegate(null) keeps the old default one). */
    private fun main() = shown?.javaClass?.simpleName == "MainActivity"

    /** The first shown view of [type] that passes [test]. */
    private fun <V : View> find(type: Class<V>, test: (V) -> Boolean = { true }): V? {
        fun walk(v: View?): V? = when {
            v == null || !v.isShown -> null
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
        runUntil({ server.smsCode(newPhone) != null && field(R.string.sign_up_hint_name) != null })
        field(R.string.sign_up_hint_name)!!.setText("Olena Koval")
        field(R.string.sign_up_hint_email)!!.setText("olena@example.com")
        field(R.string.sign_in_hint_code)!!.setText(server.smsCode(newPhone))
        val city = view<AutoCompleteTextView>(R.id.cities_spinner)!!
        runUntil({ (city.adapter?.count ?: 0) > 0 })
        city.showDropDown()
        // The user taps the second city in the list that drops down.
        val list = shadowOf(app).latestListPopupWindow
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
        for (page in 0..4) {
            if (main()) break
            view<View>(R.id.further_btn)!!.performClick()
            runUntil({ main() }, 1000)
        }
        runUntil({ main() && texts().isNotEmpty() })
    }

    @Test
    fun aSignedInConsumerRestartingTheAppGoesStraightToTheMainScreen() {
        signUpToMain()
        val before = shown
        var askedPhone = false
        launch {
            askedPhone = askedPhone || view<View>(R.id.phone_edit_text) != null
            main() && shown !== before
        }
        assertTrue(texts().toString(), main() && shown !== before)
        assertFalse(askedPhone)
    }

    @Test
    fun aNewPhoneSignsUpWithTheFormAndTheServerRegistersTheConsumer() {
        signUpFromStart()
        val consumer = server.records("consumers").map { it.asJsonObject }.single { it["mobile_phone"].asString == newPhone }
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
        assertTrue(texts().toString(), main() && shown!!.intent.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false))
    }

    @Test
    fun aPushPostsANotificationThatOpensTheApp() {
        val service = Robolectric.buildService(NotificationsService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setData(mapOf("show_push_type" to "rank_reached", "title" to "New rank", "body" to "You are Gold now")).build())
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New rank", shadowOf(posted).contentTitle)
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals("ua.com.wl.presentation.screens.auth.AuthActivity", opens.component!!.className)
        assertEquals("rank_reached", opens.getStringExtra("show_push_type"))
    }
}
