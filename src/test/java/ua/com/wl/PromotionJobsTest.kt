package ua.com.wl

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.dongustavo.R

/** Promotion details from the app's start: a promotion from the list with its description, dates and offers; an offer opens from it. */
class PromotionJobsTest : AppTest() {
    @Test
    fun promotionOpensWithItsOffersAndAnOfferOpens() {
        signInFromStart()
        runUntil({ "More" in texts() }, 20000)
        view<android.view.View>(R.id.promotions_more_text_view)!!.performClick()
        runUntil({ (view<RecyclerView>(R.id.recycler_promotions)?.childCount ?: 0) >= 2 })
        view<RecyclerView>(R.id.recycler_promotions)!!.getChildAt(0).performClick()
        runUntil({ "Quattro Formaggi" in texts() }, 20000)
        assertTrue(texts().toString(), texts().containsAll(listOf("Cheese week", "01.01.2024 – 31.12.2030", "Every day this week.", "Quattro Formaggi")))
        click("Quattro Formaggi")
        runUntil({ "Four cheeses" in texts() }, 20000)
        assertTrue(texts().toString(), texts().containsAll(listOf("Four cheeses", "Mozzarella, gorgonzola, parmesan, emmental.")))
    }
}
