package ua.com.wl

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ua.com.wl.dongustavo.R

/**
 * The "More" tab's account jobs from the app's start: FAQ, settings, about, invite, feedback,
 * profile, sign out; then, signed in again in the same process, delete account.
 */
class AccountJobsTest : AppTest() {
    /** Signs in from the start and waits (longer on a busy machine) for the main screen's tabs. */
    private fun signIn() {
        signInFromStart()
        runUntil({ shown?.javaClass?.simpleName == "MainActivity" && "More" in texts() }, 20000)
    }

    /** Opens the More tab, taps its [row] and runs until a text with [shows] is on screen. */
    private fun openFromMore(row: String, shows: String) {
        click("More")
        runUntil({ row in texts() })
        click(row)
        runUntil({ texts().any { shows in it } })
        assertTrue(texts().toString(), texts().any { shows in it })
    }

    private fun back() {
        shown!!.onBackPressed()
        runUntil({ false }, 800)
    }

    /** The app restarts itself by its launcher intent (package only), which AppTest can't start: run 3 s dropping it. */
    private fun dropLauncherRestart() = repeat(300) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(10)
        if (shadowOf(app).peekNextStartedActivity()?.component == null) shadowOf(app).nextStartedActivity
    }

    private fun consumer() = server.records("consumers").map { it.asJsonObject }.firstOrNull { it["mobile_phone"].asString == phone }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun <V : View> find(v: View?, type: Class<V>, text: String? = null): V? = when {
        v == null -> null
        type.isInstance(v) && (text == null || (v as TextView).text.toString().equals(text, true)) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type, text) }
        else -> null
    }

    /** A friend joins with Olena's invite code, at the stand-in, as the friend's app would. */
    private fun friendJoins() {
        val friend = "+38(050)000-00-77"
        fun post(path: String, body: String) = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
            java.net.URI.create(ua.com.wl.data.properties.Configurator(app).getString("DLP_HOST_URL", "") + path))
            .header("Content-Type", "application/json").POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(),
            java.net.http.HttpResponse.BodyHandlers.ofString())
        post("api/v2/auth/sms-code", """{"phone":"$friend"}""")
        post("api/v2/auth/sign-up", """{"phone":"$friend","code":"${server.smsCode(friend)}","first_name":"Taras","referral_code":"OLENA1"}""")
    }

    @Test
    fun accountJobsFromTheMoreTab() {
        friendJoins()
        signIn()
        // The questions from the app's FAQ.
        openFromMore("Questions and answers", "How do I spend bonuses?")
        back()
        // The bonus alert settings.
        openFromMore("Settings", "Sound when bonuses arrive")
        assertTrue(texts().toString(), "Vibration when bonuses arrive" in texts())
        back()
        // About the developer, with the app's version.
        openFromMore("About", "Version ")
        assertTrue(view<TextView>(R.id.about_developer_version_name)!!.text.isNotBlank())
        back()
        // The consumer's invite code and the friend who joined with it.
        openFromMore("Invite friends", "OLENA1")
        runUntil({ texts().any { it.trim() == "Taras" } })
        assertTrue(texts().toString(), "Friends who joined" in texts() && texts().any { it.trim() == "Taras" })
        back()
        // The feedback form reaches the server.
        openFromMore("Feedback", "Send")
        view<EditText>(R.id.email_edit_text)!!.setText("olena.koval@example.com")
        view<EditText>(R.id.message_edit_text)!!.setText("Great pizza")
        runUntil({ false }, 800)
        click("Send")
        runUntil({ server.records("feedback").size() > 0 })
        assertTrue(server.records("feedback").toString(), "Great pizza" in server.records("feedback").toString())
        // The typed email goes as the reply address.
        assertEquals("olena.koval@example.com", server.records("feedback")[0].asJsonObject["email"].asString)
        runUntil({ find(dialog().window?.decorView, TextView::class.java, "Thank you! Your message has been sent.") != null }, 3000)
        dialog().dismiss()
        runUntil({ "Sign out" in texts() })
        // The profile shows the consumer; a new first name is saved at the server.
        openFromMore("My profile", "Olena")
        val sent = dialog()
        view<View>(R.id.first_name_button)!!.performClick()
        runUntil({ dialog() !== sent && dialog().isShowing })
        find(dialog().window!!.decorView, EditText::class.java)!!.setText("Oksana")
        find(dialog().window!!.decorView, TextView::class.java, "OK")!!.performClick()
        runUntil({ consumer()?.get("first_name")?.asString == "Oksana" && "Oksana" in texts() })
        assertEquals("Oksana", consumer()!!["first_name"].asString)
        assertTrue(texts().toString(), "Oksana" in texts())
        back()
        // Signing out returns to the sign-in screen, and a new start asks for the phone again.
        openFromMore("Sign out", "Sign out")
        click("Sign out")
        runUntil({ shown?.javaClass?.simpleName == "AuthActivity" && view<View>(R.id.phone_edit_text) != null })
        launch { view<View>(R.id.phone_edit_text) != null }
        assertEquals("AuthActivity", shown?.javaClass?.simpleName)
        // Signed in again in the same process, deleting the account removes the consumer at the server.
        signIn()
        openFromMore("My profile", "Delete account")
        click("Delete account")
        runUntil({ view<View>(R.id.next_button) != null })
        view<View>(R.id.next_button)!!.performClick()
        runUntil({ find(shown?.window?.decorView, EditText::class.java)?.isShown == true })
        find(shown?.window?.decorView, EditText::class.java)!!.setText("123456")
        runUntil({ false }, 600)
        click("Delete account")
        dropLauncherRestart()
        runUntil({ shown?.javaClass?.simpleName == "AuthActivity" })
        assertEquals(null, consumer())
        assertEquals("AuthActivity", shown?.javaClass?.simpleName)
    }
}
