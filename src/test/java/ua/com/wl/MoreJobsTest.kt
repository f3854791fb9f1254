/*
 * Covers the More tab's rows and where they lead: intents handed to other apps, dialogs, the
 * image-loading settings, notifications, ranks and donating bonuses. Activities the app starts are
 * not launched; started() pulls each intent off Robolectric's queue of started activities for the
 * test to inspect. Dialog contents are searched in the latest dialog's decor view, and drawnTexts
 * records the text a view actually draws, catching anything a decoration paints. One test sets up
 * pre-orders, a referral sign-up and a booking through api before signing in, so the app's first
 * load already includes them.
 */
package ua.com.wl

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.other.OtherFragment
import java.time.Duration

/** The "More" tab's rows that hand off to a screen, a dialog or the host; notifications, ranks, donating. */
class MoreJobsTest : AppTest() {
    private fun signIn() {
        signInFromStart()
        // The "More" label shows that the main screen is up before any row is opened.
        runUntil({ "More" in texts() }, 40000)
    }

    /**
     * Each label is awaited and then clicked in turn, using the same 40000 limit.
     */
    private fun open(vararg path: String) = path.forEach { runUntil({ it in texts() }, 40000); click(it) }

    /**
     * The walk is pre-order: a ViewGroup comes first, then its children; null gives an empty list.
     */
    private fun views(v: View?): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOfNotNull(v)

    private fun dialog() = ShadowDialog.getLatestDialog()

    /** The texts that drawing [v] writes. */
    private fun drawnTexts(v: View): List<String> {
        // The view is drawn into a bitmap of its own size through a Canvas subclass that records
        // the text from each drawText and drawTextRun overload, in draw order, instead of painting
        // it. createBitmap rejects a zero width or height, so the view must already be laid out.
        val drawn = mutableListOf<String>()
        v.draw(object : Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
            override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) { drawn += String(text, index, count) }
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) { drawn += text.substring(start, end) }
            override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) { drawn += String(text, index, count) }
            override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) { drawn += text.substring(start, end) }
        })
        return drawn
    }

    /**
     * Matches only a shown TextView whose text is exactly equal; null if there is none.
     */
    private fun dialogText(text: String) = views(dialog().window!!.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** Runs the app without starting what it starts, and gives the first activity it started: the host's part. */
    private fun started(): Intent? {
        // Each of up to 300 rounds advances the main looper by 20 ms and takes the next started
        // activity, returning it at once if there is one. With no start, the result is null after
        // 6 seconds of looper time. Because nextStartedActivity removes the intent from the queue,
        // each call sees only the starts made after the previous one.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun back() {
        shown!!.onBackPressed()
        // The condition is never true, so this is a fixed 800 pause that lets the previous screen
        // return.
        runUntil({ false }, 800)
    }

    /**
     * Re-read on each call, so assertions see the server's current values.
     */
    private fun consumer() = server.records("consumers")[0].asJsonObject

    private fun project() = server.records("social_projects")[0].asJsonObject

    /**
     * The fragment sits one level down, among the child fragments of the activity's fragments;
     * single() throws if there is none or more than one.
     */
    private fun otherTab() = (shown as AppCompatActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<OtherFragment>().single()

    @Test
    fun moreRowsOpenWhatTheirCodeSays() {
        signIn()
        open("More")
        // Terms of use: the link, handed to the host.
        open("Terms of use")
        val terms = started()!!
        // Action and URI are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to app.getString(R.string.const_terms_link), terms.action to terms.dataString)
        // Privacy policy: its PDF asset, handed to a viewer under the row's title.
        open("Privacy policy")
        val chooser = started()!!
        val pdf = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Privacy policy" to "application/pdf", chooser.getStringExtra(Intent.EXTRA_TITLE) to pdf.type)
        // The viewer's content URI must give the same bytes as the bundled PDF asset.
        assertTrue(app.contentResolver.openInputStream(pdf.data!!)!!.readBytes().contentEquals(app.assets.open("user_confidentiality.pdf").readBytes()))
        // Support: the support numbers; the chosen one goes to the dialer.
        open("Support")
        runUntil({ dialogText("+38(000)000-00-02") != null })
        // The sequence starts at the text itself and climbs its parents, so the click goes to the
        // nearest clickable view among them.
        generateSequence(dialogText("+38(000)000-00-02")) { it.parent as? View }.first { it.isClickable }.performClick()
        val call = started()!!
        assertEquals(Intent.ACTION_DIAL to "tel:+38(000)000-00-02", call.action to call.dataString)
        // Vacancies: its note.
        open("Vacancies")
        runUntil({ dialogText(app.getString(R.string.other_text_vacancies)) != null })
        dialog().dismiss()
        // How images load: the choice, kept in the tab's setting; "Load images" switches loading.
        open("How to load images")
        // The choice dialog is ready once its list has laid out three rows; index 1 picks the
        // second.
        runUntil({ (dialog() as? AlertDialog)?.listView?.childCount == 3 })
        (dialog() as AlertDialog).listView.run { performItemClick(getChildAt(1), 1, 1) }
        runUntil({ otherTab().viewModel.isHowLoadImageEnabled.value == true })
        assertEquals(true, otherTab().viewModel.isHowLoadImageEnabled.value)
        open("Load images")
        // The row toggles the tab's image-loading flag from on to off.
        runUntil({ otherTab().viewModel.isImageLoadEnabled.value == false })
        assertEquals(false, otherTab().viewModel.isImageLoadEnabled.value)
        // Loyalty program: the loyalty card's tab.
        open("Loyalty program")
        runUntil({ "7700000001" in texts() })
        assertTrue(texts().toString(), "7700000001" in texts())
    }

    @Test
    fun aNotificationShowsAndOpensItsPromotion() {
        signIn()
        open("More", "Notifications")
        runUntil({ "Cheese week started" in texts() })
        assertTrue(texts().toString(), texts().containsAll(listOf("Cheese week started", "10% off Quattro Formaggi")))
        // The day's date row heads its rows once: no pinned copy over it at the top.
        val list = view<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        // The list's first child is the day's date row; the day's text being drawn exactly once
        // means no pinned copy is drawn over it.
        val day = (list.getChildAt(0) as TextView).text.toString()
        assertEquals(1, drawnTexts(list).count { it == day })
        click("Cheese week started")
        // The nav controller is read again on each call, so every wait sees the current
        // destination.
        val tab = { (shown as MainActivity).navControllerData!!.value!! }
        runUntil({ tab().currentDestination?.id == R.id.promotionFragment })
        assertEquals(R.id.promotionFragment, tab().currentDestination?.id)
        assertEquals(1, tab().currentBackStackEntry!!.arguments!!.getInt("promotion_id"))
        // Opening the notification marks it read in the server's consumer record.
        assertTrue(consumer()["notifications"].asJsonArray[0].asJsonObject["isRead"].asBoolean)
    }

    @Test
    fun ranksShowTheConsumersRankAndWhatEachTakes() {
        signIn()
        open("More", "Ranks")
        runUntil({ "Cash back 3%" in texts() })
        click("Friend")
        runUntil({ "Family" in texts() && "150 / 500" in texts() })
        assertTrue(texts().toString(), texts().containsAll(listOf("Guest", "Friend", "Invited friends", "0 / 1", "Family", "Cash back 10%", "150 / 500")))
        // Back on Ranks from a screen opened over it, the titles keep their one spacing.
        val tab = { (shown as MainActivity).navControllerData!!.value!! }
        // Navigating to the promotion and back rebuilds the Ranks views; one item decoration
        // afterwards means the return did not add a second one.
        tab().navigate(R.id.promotionFragment, android.os.Bundle().apply { putInt("promotion_id", 1) })
        runUntil({ tab().currentDestination?.id == R.id.promotionFragment })
        back()
        runUntil({ tab().currentDestination?.id == R.id.ranksFragment && view<View>(R.id.view_pager) != null })
        assertEquals(1, view<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)!!.itemDecorationCount)
    }

    /** Three purchases and an invited friend make Friend the current rank; the stand-in's own notifications show their texts. */
    @Test
    fun aNewRankAndTheStandInsNotifications() {
        val token = api("api/v2/auth/sign-in", """{"phone":"$phone","password":"gustavo"}""")["results"].asJsonObject["token"].asString
        // Three pre-orders with the same signed-in token give the purchases the rank check counts.
        repeat(3) { api("api/v2/orders/pre-orders", """{"shop":1,"readiness_date":"2026-06-01","readiness_time":"13:00:00","receipt":[{"offer":1,"count":1}]}""", token) }
        val friend = "+38(050)000-00-77"
        api("api/v2/auth/sms-code", """{"phone":"$friend"}""")
        // The friend signs up with the SMS code the server issued and the consumer's referral
        // code, which counts as an invited friend.
        api("api/v2/auth/sign-up", """{"phone":"$friend","code":"${server.smsCode(friend)}","first_name":"Taras","referral_code":"OLENA1"}""")
        // Free slots are asked for tomorrow's date and the first one is booked, so the booking's
        // start time is known for the notification text.
        val slot = api("api/v2/booking/free-slots?shop_id=1&guests_count=2&date=${java.time.LocalDate.now().plusDays(1)}", null, token)["data"].asJsonArray[0].asJsonObject
        api("api/v2/booking", """{"shop_id":1,"guests_count":2,"date_time_from":"${slot["date_time_from"].asString}","date_time_to":"${slot["date_time_to"].asString}"}""", token)
        signIn()
        open("More", "Ranks")
        val pagers = { listOf(R.id.view_pager, R.id.second_pager).map { view<androidx.viewpager2.widget.ViewPager2>(it)?.currentItem } }
        // Both pagers at index 1 means the Friend rank is the current one in each pager.
        runUntil({ pagers() == listOf(1, 1) })
        assertEquals(listOf(1, 1), pagers())
        back()
        open("Notifications")
        val seen = listOf("Table reservation status changed", "Table at Don Gustavo Podil booked for ${slot["date_time_from"].asString}",
            "Friend invitation", "Taras joined by your invitation", "Pre-order status changed")
        // The pre-order notification is matched only by its ending, since its leading part is not
        // fixed in the test.
        runUntil({ texts().containsAll(seen) && texts().any { it.endsWith(" accepted at Don Gustavo Podil") } })
        assertTrue(texts().toString(), texts().containsAll(seen) && texts().any { it.endsWith(" accepted at Don Gustavo Podil") })
    }

    private fun api(path: String, body: String?, token: String? = null): com.google.gson.JsonObject {
        // The URL is the configured DLP_HOST_URL with the path appended. Writing a body switches
        // HttpURLConnection from GET to POST, and a call without a body stays a GET. A non-success
        // status makes inputStream throw, failing the test.
        val c = java.net.URL(ua.com.wl.data.properties.Configurator(app).getString("DLP_HOST_URL", "") + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        return com.google.gson.JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    @Test
    fun donatingBonusesToASocialProject() {
        signIn()
        open("See all", "Meals for volunteers", "Donate bonuses")
        // The wait needs the balance label at 150 and the preset 100 enabled, so the dialog has
        // its balance before the choice.
        runUntil({ dialogText("150 bonuses") != null && dialogText("100")?.isEnabled == true })
        // A preset amount within the balance goes to the project.
        dialogText("100")!!.performClick()
        runUntil({ dialogText("Donate bonuses")?.isEnabled == true })
        dialogText("Donate bonuses")!!.performClick()
        // A balance of 150 minus 100 leaves 50, and a project total of 1300 after giving 100 means
        // it held 1200 before.
        runUntil({ "1300 bonuses" in texts() })
        assertEquals(50, consumer()["bonuses_balance"].asInt)
        assertEquals(1300, project()["bonuses_collected"].asInt)
        // An amount over the balance left is refused: nothing is given.
        open("Donate bonuses")
        runUntil({ dialogText("50 bonuses") != null })
        // With 50 left, the preset 100 must be disabled.
        assertTrue(dialogText("100")?.isEnabled == false)
        // 120 is over the 50 left; the field gets focus first, then the text is typed.
        views(dialog().window!!.decorView).filterIsInstance<EditText>().single().run { requestFocus(); setText("120") }
        runUntil({ dialogText("Donate bonuses")?.isEnabled == true })
        dialogText("Donate bonuses")!!.performClick()
        // A fixed pause with no condition, after which both totals must be unchanged.
        runUntil({ false }, 2000)
        assertEquals(50, consumer()["bonuses_balance"].asInt)
        assertEquals(1300, project()["bonuses_collected"].asInt)
    }
}
