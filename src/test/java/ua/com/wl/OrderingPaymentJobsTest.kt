package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import org.junit.Assert.assertTrue
import org.junit.Test

/** Search, ordering with the payment page, and a pre-order's details (J10, J13, J16) from the app's start. */
class OrderingPaymentJobsTest : AppTest() {
    private fun until(text: String) = runUntil({ text in texts() }, 20000)

    /** Signs in and opens the Menu tab of the consumer's current shop (the seed's Podil). */
    private fun menuTab() {
        signInFromStart()
        until("Menu")
        click("Menu")
        until("+")
    }

    /** Clicks the shown view with [text] and lets the app take it in, past the clicks' throttle. */
    private fun tap(text: String) {
        click(text)
        runUntil({ false }, 1200)
    }

    private fun searchField(): EditText? {
        fun find(v: View?): SearchView? = when (v) {
            is SearchView -> v.takeIf { it.isShown }
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(shown?.window?.decorView)?.findViewById(androidx.appcompat.R.id.search_src_text)
    }

    /** J10: the Menu tab's search item opens search; a part of a name finds the offer; its "+" counts in the cart. */
    @Test
    fun searchFindsOffersByAPartOfTheirName() {
        menuTab()
        tap("Search")
        runUntil({ searchField() != null })
        searchField()!!.setText("formag")
        until("Quattro Formaggi")
        assertTrue(texts().toString(), "Margherita" !in texts())
        tap("+")
        shown!!.onBackPressed()
        until("1 in the cart")
        assertTrue(texts().toString(), "250.00" in texts())
    }
}
