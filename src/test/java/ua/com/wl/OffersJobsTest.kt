package ua.com.wl

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.dongustavo.R

/** Offers (J8) from the app's start. */
class OffersJobsTest : AppTest() {
    private fun until(text: String) = runUntil({ text in texts() }, 20000)

    /** Taps the button with [text] on the dialog shown last. */
    private fun dialogClick(text: String) {
        runUntil({ ShadowDialog.getLatestDialog()?.isShowing == true }, 5000)
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val found = ArrayList<android.view.View>().also { root.findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
        found.first { (it as TextView).text.toString() == text }.performClick()
    }

    /** Signs in and opens the Menu tab of the consumer's current shop (the seed's Podil). */
    private fun offersTab() {
        signInFromStart()
        until("Menu")
        click("Menu")
        until("+")
    }

    @Test
    fun browsesOffersByRubric() {
        offersTab()
        // The shop's rubrics from the seed as tabs, and the first rubric's offer rows with their pre-order counter.
        assertTrue(texts().toString(), texts().containsAll(listOf("Don Gustavo Podil", "Pizza", "Pasta", "Drinks", "+")))
        assertTrue(texts().toString(), "Margherita" in texts())
    }
}
