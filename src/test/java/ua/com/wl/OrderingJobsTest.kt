package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.dongustavo.R

/** Offer, cart, search, ordering and pre-order from the app's start. */
class OrderingJobsTest : AppTest() {
    private fun until(text: String) = runUntil({ text in texts() }, 20000)

    /** Signs in and opens the Menu tab of the consumer's current shop (the seed's Podil). */
    private fun menuTab() {
        signInFromStart()
        until("Menu")
        click("Menu")
        // The first rubric's rows (a neighbouring rubric's page may load first).
        until("Quattro Formaggi")
    }

    /** Clicks the shown view with [text] and lets the app take it in, past the clicks' throttle. */
    private fun tap(text: String) {
        click(text)
        runUntil({ false }, 1200)
    }

    private fun dialogButton(text: String): View? {
        fun find(v: View?): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::find)
    }

    /** Then the offer's screen puts it in the cart; the cart lists it and changes it. */
    @Test
    fun offerGoesToTheCartAndTheCartChangesIt() {
        menuTab()
        tap("Quattro Formaggi")
        until("Cheese week")
        assertTrue(texts().toString(), texts().containsAll(listOf("Quattro Formaggi", "Four cheeses", "250.00", "Cheese week",
            "Mozzarella, gorgonzola, parmesan, emmental.")))
        runUntil({ view<ImageView>(R.id.image_view)?.drawable != null })
        assertNotNull(view<ImageView>(R.id.image_view)!!.drawable)
        tap("+")
        tap("+")
        shown!!.onBackPressed()
        until("2 in the cart")
        assertTrue(texts().toString(), "500.00" in texts())
        tap("2 in the cart")
        until("Quattro Formaggi")
        assertTrue(texts().toString(), texts().containsAll(listOf("Quattro Formaggi", "2", "250.00", "2 in the cart", "500.00")))
        tap("+")
        until("750.00")
        assertTrue(texts().toString(), texts().containsAll(listOf("3", "3 in the cart")))
        tap("−")
        until("500.00")
        tap("Clear")
        runUntil({ dialogButton("Confirm") != null })
        dialogButton("Confirm")!!.performClick()
        until("Your cart is empty")
        assertEquals(listOf<String>(), texts().filter { it == "Quattro Formaggi" })
    }
}
