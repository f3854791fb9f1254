package ua.com.wl

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.dongustavo.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Bookings from the app's start: booking a table, its details and rejecting it; the More tab's "Bookings" with none shows its empty message. */
class BookingsJobsTest : AppTest() {
    private fun tab(id: Int) { shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = id }

    private fun shows(vararg seen: String) {
        runUntil({ texts().containsAll(seen.toList()) })
        assertTrue(texts().toString(), texts().containsAll(seen.toList()))
    }

    /** "Book" with no time does nothing; a table for 3 for tomorrow's first free slot; the booking opens, is rejected at the stand-in, back returns home, and it shows in Bookings. */
    @Test
    fun bookingATableShowsItAndRejectsIt() {
        signInFromStart()
        runUntil({ "Book a table" in texts() }, 20000)
        click("Book a table")
        runUntil({ view<View>(R.id.booking_card) != null })
        val sheet = { ShadowDialog.getLatestDialog() }
        val day = LocalDate.now().plusDays(1)
        fun guestsAndDay(): android.app.Dialog {
            view<View>(R.id.booking_card)!!.performClick()
            runUntil({ (sheet()?.findViewById<RecyclerView>(R.id.guests_list)?.childCount ?: 0) > 2 })
            val form = sheet()
            // Each count shows within the sheet: 3's is on screen.
            val three = form.findViewById<RecyclerView>(R.id.guests_list)!!.getChildAt(2)
            val count = three.findViewById<TextView>(R.id.count_text)!!
            assertTrue("3" == count.text.toString() && IntArray(2).also(count::getLocationOnScreen)[0] + count.width <= form.window!!.decorView.width)
            three.performClick()
            form.findViewById<View>(R.id.date_time_button)!!.performClick()
            runUntil({ sheet() is DatePickerDialog })
            (sheet() as DatePickerDialog).run { updateDate(day.year, day.monthValue - 1, day.dayOfMonth); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
            return form
        }
        // "Book" with no time picked does nothing: no crash, nothing reaches the stand-in.
        guestsAndDay().findViewById<View>(R.id.done_button)!!.performClick()
        runUntil({ false }, 1200)
        var crash: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        click("Book")
        runUntil({ crash != null || server.records("bookings").size() > 0 }, 1500)
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(null to 0, crash to server.records("bookings").size())
        val form = guestsAndDay()
        // The stand-in's free slots for that day show: the first of the shop's two-hour reservation slots.
        val times = form.findViewById<RecyclerView>(R.id.times_list)!!
        runUntil({ (times.getChildAt(0) as? TextView)?.text?.isNotEmpty() == true })
        assertEquals("12:00", (times.getChildAt(0) as TextView).text.toString())
        times.getChildAt(0).performClick()
        runUntil({ false }, 1000)
        form.findViewById<View>(R.id.done_button)!!.performClick()
        shows("$day", "12:00", "3")
        runUntil({ false }, 1200)
        click("Book")
        shows("Cancel booking", "$day 12:00")
        val booking = server.records("bookings").single().asJsonObject
        assertEquals(3, booking["guestsCount"].asInt)
        click("Cancel booking")
        // The confirmation's button, not its title of the same words.
        fun confirm(v: View?): View? = when {
            v is TextView && v.isClickable && v.text.toString() == "Cancel booking" -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { confirm(v.getChildAt(it)) }
            else -> null
        }
        runUntil({ sheet() != form && confirm(sheet()?.window?.decorView) != null })
        confirm(sheet().window!!.decorView)!!.performClick()
        val status = { server.records("bookings").single().asJsonObject["status"].asString }
        runUntil({ status() == "REJECTED_BY_CONSUMER" })
        assertEquals("REJECTED_BY_CONSUMER", status())
        // Back from the booking the form opened returns home.
        shown!!.onBackPressed()
        val tabNav = { (shown as ua.com.wl.presentation.screens.main.MainActivity).navControllerData!!.value!! }
        runUntil({ tabNav().currentDestination?.id == R.id.homeFragment }, 5000)
        assertEquals(R.id.homeFragment, tabNav().currentDestination?.id)
        tab(R.id.nav_item_other)
        runUntil({ "Bookings" in texts() })
        click("Bookings")
        shows("Don Gustavo Podil", day.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")))
        // The row's "Time:" is followed by its time.
        val label = view<TextView>(R.id.title_time)!!
        assertEquals("12:00", ((label.parent as ViewGroup).getChildAt((label.parent as ViewGroup).indexOfChild(label) + 1) as TextView).text.toString())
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
