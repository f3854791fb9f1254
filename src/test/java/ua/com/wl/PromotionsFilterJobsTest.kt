/*
 * Checks the promotions filter by reading the list adapter's item count, which counts every item
 * it holds, not just rows laid out on screen. Both tests sign in, open the full list from Home's
 * more link, wait for its two promotions, then pick one type in the filter sheet and apply it.
 */
package ua.com.wl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.com.wl.dongustavo.R

/** The promotions list's filter from the app's start: a promotion type narrows the list. */
class PromotionsFilterJobsTest : AppTest() {
    private fun promotions() = view<RecyclerView>(R.id.recycler_promotions)?.adapter?.itemCount ?: 0

    @Test
    fun filterByTypeNarrowsThePromotionsList() {
        signInFromStart()
        runUntil({ "More" in texts() }, 20000)
        view<View>(R.id.promotions_more_text_view)!!.performClick()
        runUntil({ promotions() >= 2 })
        assertEquals(2, promotions())
        view<View>(R.id.fab_filter)!!.performClick()
        runUntil({ "Cash back on the receipt" in texts() })
        click("Cash back on the receipt")
        click("Apply")
        runUntil({ view<RecyclerView>(R.id.recycler_promotions) != null && promotions() == 1 })
        assertEquals(1, promotions())
    }

    /** A type no promotion has leaves no stale rows. */
    @Test
    fun filterWithNoMatchShowsNoRows() {
        signInFromStart()
        runUntil({ "More" in texts() }, 20000)
        view<View>(R.id.promotions_more_text_view)!!.performClick()
        runUntil({ promotions() >= 2 })
        view<View>(R.id.fab_filter)!!.performClick()
        runUntil({ "Cash back on dishes" in texts() })
        click("Cash back on dishes")
        click("Apply")
        // Without the non-null check this wait could pass while the list is absent, since
        // promotions() then yields 0 as well.
        runUntil({ view<RecyclerView>(R.id.recycler_promotions) != null && promotions() == 0 })
        assertEquals(0, promotions())
    }
}
