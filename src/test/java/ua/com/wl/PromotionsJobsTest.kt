/*
 * Checks that both ways into the promotions list, Home's more link and the More tab's Promotions
 * row, show the same two promotions. promotionsShown waits until the adapter holds at least two
 * items and returns the count, so the exact assertion still catches an extra one.
 */
package ua.com.wl

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.com.wl.dongustavo.R

/** Promotions from the app's start: the list from Home's "See all" and from the More tab's "Promotions" row. */
class PromotionsJobsTest : AppTest() {
    private fun tab(id: Int) { shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = id }

    private fun promotionsShown(): Int {
        runUntil({ (view<RecyclerView>(R.id.recycler_promotions)?.adapter?.itemCount ?: 0) >= 2 })
        return view<RecyclerView>(R.id.recycler_promotions)?.adapter?.itemCount ?: 0
    }

    @Test
    fun promotionsListFromHomeAndFromMore() {
        signInFromStart()
        runUntil({ "More" in texts() }, 20000)
        view<android.view.View>(R.id.promotions_more_text_view)!!.performClick()
        assertEquals(2, promotionsShown())
        shown!!.onBackPressed()
        // The condition never holds, so the wait runs its full limit and the back navigation
        // settles before the tab switch.
        runUntil({ false }, 800)
        tab(R.id.nav_item_other)
        runUntil({ "Promotions" in texts() })
        click("Promotions")
        assertEquals(2, promotionsShown())
    }
}
