/*
 * Checks the home tab after sign-in: the consumer and shop header, the news, novelty and
 * social-project sections, pull-to-refresh, the QR card dialog and transactions history. The
 * helpers switch tabs by setting the bottom navigation's selected item, wait for texts and then
 * assert them, and reach a section's RecyclerView through the parent of a known view id. Two tests
 * edit the server's seed in place through reflection on its private seed field, always inside
 * synchronized(server), so the app sees the added or missing data on its next request. The cart
 * check reads the app's database directly.
 */
package ua.com.wl

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.server.LoyaltyServer
import ua.com.wl.dongustavo.R

/** Home, its novelties and QR card, and transactions history, from the app's start. */
class HomeJobsTest : AppTest() {
    /**
     * Setting selectedItemId selects the item as a tap would, running the navigation's listener.
     */
    private fun tab(id: Int) {
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = id
    }

    /**
     * Waits for all of seen and then asserts them, so a timeout fails with every shown text as the
     * message.
     */
    private fun shows(vararg seen: String) {
        runUntil({ texts().containsAll(seen.toList()) })
        assertTrue(texts().toString(), texts().containsAll(seen.toList()))
    }

    /**
     * The More tab's rows load after the tab is selected, so the row's label is awaited before the
     * click.
     */
    private fun otherRow(row: String) {
        tab(R.id.nav_item_other)
        runUntil({ row in texts() })
        click(row)
    }

    /** The rows of the home section that holds the view [section]. */
    private fun rows(section: Int): RecyclerView =
        view<ViewGroup>(section)!!.let { s -> (0 until s.childCount).map(s::getChildAt).first { it is RecyclerView } as RecyclerView }

    /**
     * The adapter's itemCount also counts rows that are not laid out, unlike the RecyclerView's
     * childCount.
     */
    private fun count(section: Int) = rows(section).adapter!!.itemCount

    @Test
    fun homeShowsTheConsumerAndShopAndTransactionsHistoryTheSeededRows() {
        signInFromStart()
        shows("Olena Koval", "150", "Don Gustavo Podil", "Sahaidachnoho St, 10")
        // The empty-state text must not appear once the seeded data has loaded.
        assertTrue(texts().toString(), "Nothing here yet" !in texts())
        otherRow("Transactions history")
        shows("Welcome bonuses", "Cash back on receipt")
    }

    @Test
    fun homeSectionsListTheirRowsAndANewsRowOpensItsArticle() {
        signInFromStart()
        // The shop's new offers, the seed's news and promotions.
        shows("Quattro Formaggi", "250.00")
        // All three counts are awaited in one condition, so the assertions below run on a fully
        // loaded home.
        runUntil({ count(R.id.news_feed_layout) == 3 && count(R.id.novelty_offers_layout) == 2 && count(R.id.social_projects_layout) == 2 })
        assertEquals(3, count(R.id.news_feed_layout))
        assertEquals(2, count(R.id.novelty_offers_layout))
        // The business's active social projects, as its data (loaded with the profile) allows.
        assertEquals(2, count(R.id.social_projects_layout))
        // The first project row opens its detail, which offers "Donate bonuses".
        rows(R.id.social_projects_layout).getChildAt(0).performClick()
        shows("Donate bonuses")
        shown!!.onBackPressed()
        // After back the home views are looked up again, since rows(...) needs the section view to
        // exist before it can find it.
        runUntil({ view<View>(R.id.news_feed_layout) != null })
        rows(R.id.news_feed_layout).getChildAt(0).performClick()
        shows("Our Podil restaurant opens its summer terrace.")
        shown!!.onBackPressed()
        runUntil({ view<View>(R.id.news_feed_more_text_view) != null })
        // The news section's "more" view opens the full news list with both seeded titles.
        view<View>(R.id.news_feed_more_text_view)!!.performClick()
        shows("New terrace in Podil", "Coffee in Lviv")
    }

    @Test
    fun pullToRefreshBringsTheNewsTheServerGotSince() {
        signInFromStart()
        runUntil({ count(R.id.news_feed_layout) == 3 })
        val seed = LoyaltyServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server) as JsonObject
        // A deep copy of the first news item, given id 4, is appended, so the next news request
        // returns four items where the first load had three.
        synchronized(server) { seed.getAsJsonArray("news").run { add(get(0).deepCopy().apply { asJsonObject.addProperty("id", 4) }) } }
        // The pull: the layout's refresh listener, as its gesture calls it.
        val swipe = generateSequence(view<View>(R.id.news_feed_layout)) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first()
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The listener is invoked directly from the private mListener field; the count can only
        // rise from 3 to 4 if the refresh fetched the news again.
        runUntil({ count(R.id.news_feed_layout) == 4 })
        assertEquals(4, count(R.id.news_feed_layout))
    }

    @Test
    fun noveltiesSeeAllListsTheShopsNewOffersAndPlusCountsInTheCart() {
        // The shop has no offers until the consumer is on the More tab: Home hides its empty novelties, then shows them.
        val offers = (LoyaltyServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(server) as JsonObject)["offers"].asJsonArray
        // The offers are copied, then the seed array is emptied by removing index 0 until its size
        // is 0, so the first home load finds no novelties.
        val seeded = synchronized(server) { offers.deepCopy().also { while (offers.size() > 0) offers.remove(0) } }
        signInFromStart()
        // Loaded: the promotions show, the refresh spinner stops and the novelties' rows are gone.
        runUntil({ view<View>(R.id.promotions_more_text_view) != null && !generateSequence(view<View>(R.id.novelties_layout)) { it.parent as? View }.filterIsInstance<SwipeRefreshLayout>().first().isRefreshing && !rows(R.id.novelties_layout).isShown })
        // With no offers, the novelties section shows no "more" view at all.
        assertNull(view<View>(R.id.novelties_more_text_view))
        // The More tab's shop list leaves the current shop's details (its pre-order permission) in place.
        otherRow("News")
        shows("New terrace in Podil")
        // The offers are put back only after the More tab has been visited, so returning to Home
        // must load them again to show the novelties.
        synchronized(server) { offers.addAll(seeded) }
        tab(R.id.nav_item_home)
        runUntil({ view<View>(R.id.novelties_more_text_view) != null })
        view<View>(R.id.novelties_more_text_view)!!.performClick()
        // The "Novelties" title leaving the shown texts marks the switch from Home to the full
        // list.
        runUntil({ "Novelties" !in texts() })
        shows("Quattro Formaggi")
        // Only the shop's new offers are listed, so an offer outside them stays absent.
        assertFalse(texts().toString(), "Margherita" in texts())
        click("+")
        // inCart reads MAX(sequence) for the offer row with id 2: one "+" raises it to 1 and "−"
        // takes it back to 0.
        val inCart = {
            ua.com.wl.dlp.data.db.UployalDatabase.instance!!.openHelper.readableDatabase
                .query("SELECT MAX(sequence) FROM offers WHERE id = 2").use { it.moveToFirst(); it.getInt(0) }
        }
        runUntil({ inCart() == 1 })
        assertEquals(1, inCart())
        click("−")
        runUntil({ inCart() == 0 })
        assertEquals(0, inCart())
    }

    @Test
    fun qrCardShowsTheConsumersCodeAndBalanceCardTheHistory() {
        signInFromStart()
        runUntil({ view<View>(R.id.consumer_layout) != null })
        view<View>(R.id.consumer_layout)!!.performClick()
        val image = { ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.image_view)?.drawable as? BitmapDrawable }
        // The lambda is null until the latest dialog's image view holds a bitmap drawable.
        runUntil({ image() != null })
        val bitmap = image()!!.bitmap
        // getPixels fills one ARGB int per pixel, row by row with the width as stride, which is
        // the layout RGBLuminanceSource takes; MultiFormatReader.decode throws if it finds no
        // code.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val code = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // The signed-in consumer is matched on the phone used to sign in, and the decoded text
        // must equal their card_number.
        val consumer = server.records("consumers").map { it.asJsonObject }.first { it["mobile_phone"].asString == phone }
        assertEquals(consumer["card_number"].asString, code)
        ShadowDialog.getLatestDialog().dismiss()
        runUntil({ view<View>(R.id.balance_layout) != null })
        view<View>(R.id.balance_layout)!!.performClick()
        shows("Welcome bonuses", "Cash back on receipt")
    }
}
