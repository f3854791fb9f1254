package ua.com.wl

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.dongustavo.R

/** News and social projects from the app's start. */
class PlacesJobsTest : AppTest() {
    /** Signs in from the start and waits for the main screen's tabs. */
    private fun signIn() {
        signInFromStart()
        waitFor { "More" in texts() }
    }

    private fun waitFor(done: () -> Boolean) = runUntil(done, 40000)

    private fun open(vararg path: String) = path.forEach { waitFor { it in texts() }; click(it) }

    @Test
    fun readsTheNewsFeedAndAnArticle() {
        signIn()
        open("More", "News")
        val feed = { view<RecyclerView>(R.id.recycler_view) }
        waitFor { (feed()?.childCount ?: 0) > 0 }
        assertTrue("the seed's news", feed()!!.childCount > 0)
        // Each row shows its article's title, short description and date.
        waitFor { "New terrace in Podil" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("New terrace in Podil", "Open from May", "20.04.2024")))
        feed()!!.getChildAt(0).performClick()
        waitFor { "Our Podil restaurant opens its summer terrace." in texts() }
        assertTrue(texts().toString(), "Our Podil restaurant opens its summer terrace." in texts())
        val balance = { ua.com.wl.dlp.data.db.UployalDatabase.instance!!.openHelper.readableDatabase
            .query("SELECT bonuses_balance FROM balance").use { it.moveToFirst(); it.getLong(0) } }
        // A pull to refresh reloads the article, its spinner stops, and it collects nothing.
        val swipe = view<SwipeRefreshLayout>(R.id.swipe_refresh)!!
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        runUntil({ !swipe.isRefreshing }, 10000)
        runUntil({ false }, 1000)
        assertEquals(listOf(false, 150L), listOf(swipe.isRefreshing, balance()))
        // Its reading bonuses: a tap on the overlay collects them at the server, and the balance follows.
        waitFor { view<View>(R.id.overlap_layout) != null }
        view<View>(R.id.overlap_layout)!!.performClick()
        waitFor { balance() == 160L }
        assertEquals(160L, balance())
        // Home's figure shows the new balance without a refresh.
        shown!!.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_home
        waitFor { "160" in texts() }
        assertTrue(texts().toString(), "160" in texts())
    }

    @Test
    fun opensASocialProjectFromTheList() {
        signIn()
        open("See all", "Meals for volunteers")
        waitFor { "1200 bonuses" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("Participants: 14", "1200 bonuses")))
    }
}
