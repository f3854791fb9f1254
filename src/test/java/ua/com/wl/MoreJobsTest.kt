package ua.com.wl

import android.content.Intent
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

/** The "More" tab's rows that hand off to a screen, a dialog or the host; J27 notifications, J32 ranks, J33 donating. */
class MoreJobsTest : AppTest() {
    private fun signIn() {
        signInFromStart()
        runUntil({ "More" in texts() }, 40000)
    }

    private fun open(vararg path: String) = path.forEach { runUntil({ it in texts() }, 40000); click(it) }

    private fun views(v: View?): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOfNotNull(v)

    private fun dialog() = ShadowDialog.getLatestDialog()

    private fun dialogText(text: String) = views(dialog().window!!.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** Runs the app without starting what it starts, and gives the first activity it started: the host's part. */
    private fun started(): Intent? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun back() {
        shown!!.onBackPressed()
        runUntil({ false }, 800)
    }

    private fun consumer() = server.records("consumers")[0].asJsonObject

    private fun project() = server.records("social_projects")[0].asJsonObject

    private fun otherTab() = (shown as AppCompatActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<OtherFragment>().single()

    @Test
    fun moreRowsOpenWhatTheirCodeSays() {
        signIn()
        open("More")
        // Terms of use: the link, handed to the host.
        open("Terms of use")
        val terms = started()!!
        assertEquals(Intent.ACTION_VIEW to app.getString(R.string.const_terms_link), terms.action to terms.dataString)
        // Privacy policy: its PDF asset, handed to a viewer under the row's title.
        open("Privacy policy")
        val chooser = started()!!
        val pdf = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Privacy policy" to "application/pdf", chooser.getStringExtra(Intent.EXTRA_TITLE) to pdf.type)
        assertTrue(app.contentResolver.openInputStream(pdf.data!!)!!.readBytes().contentEquals(app.assets.open("user_confidentiality.pdf").readBytes()))
        // Support: the support numbers; the chosen one goes to the dialer.
        open("Support")
        runUntil({ dialogText("+38(000)000-00-02") != null })
        generateSequence(dialogText("+38(000)000-00-02")) { it.parent as? View }.first { it.isClickable }.performClick()
        val call = started()!!
        assertEquals(Intent.ACTION_DIAL to "tel:+38(000)000-00-02", call.action to call.dataString)
        // Vacancies: its note.
        open("Vacancies")
        runUntil({ dialogText(app.getString(R.string.other_text_vacancies)) != null })
        dialog().dismiss()
        // How images load: the choice, kept in the tab's setting; "Load images" switches loading.
        open("How to load images")
        runUntil({ (dialog() as? AlertDialog)?.listView?.childCount == 3 })
        (dialog() as AlertDialog).listView.run { performItemClick(getChildAt(1), 1, 1) }
        runUntil({ otherTab().viewModel.isHowLoadImageEnabled.value == true })
        assertEquals(true, otherTab().viewModel.isHowLoadImageEnabled.value)
        open("Load images")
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
        click("Cheese week started")
        val tab = { (shown as MainActivity).navControllerData!!.value!! }
        runUntil({ tab().currentDestination?.id == R.id.promotionFragment })
        assertEquals(R.id.promotionFragment, tab().currentDestination?.id)
        assertEquals(1, tab().currentBackStackEntry!!.arguments!!.getInt("promotion_id"))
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
    }

    @Test
    fun donatingBonusesToASocialProject() {
        signIn()
        open("See all", "Meals for volunteers", "Donate bonuses")
        runUntil({ dialogText("150 bonuses") != null && dialogText("100")?.isEnabled == true })
        // A preset amount within the balance goes to the project.
        dialogText("100")!!.performClick()
        runUntil({ dialogText("Donate bonuses")?.isEnabled == true })
        dialogText("Donate bonuses")!!.performClick()
        runUntil({ "1300 bonuses" in texts() })
        assertEquals(50, consumer()["bonuses_balance"].asInt)
        assertEquals(1300, project()["bonuses_collected"].asInt)
        // An amount over the balance left is refused: nothing is given.
        open("Donate bonuses")
        runUntil({ dialogText("50 bonuses") != null })
        assertTrue(dialogText("100")?.isEnabled == false)
        views(dialog().window!!.decorView).filterIsInstance<EditText>().single().run { requestFocus(); setText("120") }
        runUntil({ dialogText("Donate bonuses")?.isEnabled == true })
        dialogText("Donate bonuses")!!.performClick()
        runUntil({ false }, 2000)
        assertEquals(50, consumer()["bonuses_balance"].asInt)
        assertEquals(1300, project()["bonuses_collected"].asInt)
    }
}
