package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import ua.com.wl.dongustavo.R

class HomeJobsTest : AppTest() {
    private fun tab(id: Int) { shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = id; runUntil({ false }, 3000) }
    private fun step(name: String, f: () -> Unit) = runCatching { f(); runUntil({ false }, 3000); println("$name: " + texts()) }.onFailure { println("$name FAIL $it") }

    @Test
    fun explore() {
        signInFromStart()
        runUntil({ false }, 3000)
        println("HOME: " + texts())
        step("SHOPSEL") { click("Choose a shop") }
        step("PICK") { click("Don Gustavo Podil") }
        step("PICK2") { }
        step("CARD") { tab(R.id.nav_item_card) }
        step("MORE") { tab(R.id.nav_item_other) }
        step("RANKS") { click("Ranks") }
        step("BACK") { shown!!.onBackPressed() }
        step("TX") { click("Transactions history") }
        step("BACK") { shown!!.onBackPressed() }
        step("NOTIF") { click("Notifications") }
    }
}
