package ua.com.wl

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.com.wl.dongustavo.R

/** Bookings (J17) from the app's start: the More tab's "Bookings" with none shows its empty message. */
class BookingsJobsTest : AppTest() {
    private fun tab(id: Int) { shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = id }

    private fun shows(vararg seen: String) {
        runUntil({ texts().containsAll(seen.toList()) })
        assertTrue(texts().toString(), texts().containsAll(seen.toList()))
    }

    @Test
    fun bookingsWithNoneShowTheEmptyMessage() {
        signInFromStart()
        runUntil({ "More" in texts() }, 20000)
        tab(R.id.nav_item_other)
        runUntil({ "Bookings" in texts() })
        click("Bookings")
        shows("You have no bookings yet")
    }
}
