package ua.com.wl

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.dongustavo.R

/**
 * Home (J6) and transactions history (J26) from the app's start, in one session: the app's session stores outlive a
 * test within one JVM, so a second test would start signed in.
 */
class HomeJobsTest : AppTest() {
    private fun tab(id: Int) {
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = id
    }

    private fun shows(vararg seen: String) {
        runUntil({ texts().containsAll(seen.toList()) })
        assertTrue(texts().toString(), texts().containsAll(seen.toList()))
    }

    private fun otherRow(row: String) {
        tab(R.id.nav_item_other)
        runUntil({ row in texts() })
        click(row)
    }

    @Test
    fun homeShowsTheConsumerAndShopAndTransactionsHistoryTheSeededRows() {
        signInFromStart()
        shows("Olena Koval", "150", "Don Gustavo Podil", "Sahaidachnoho St, 10")
        otherRow("Transactions history")
        shows("Welcome bonuses", "Cash back on receipt")
    }
}
