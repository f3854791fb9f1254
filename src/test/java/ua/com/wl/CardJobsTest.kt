/*
 * Drives the Card tab twice in one test. First a guest who skips sign-in is sent back to the phone
 * screen. Then the card, balances, barcode and screen brightness of a signed-in consumer are
 * checked. The private find walks only shown views, depth first, and returns the first one its
 * predicate accepts.
 */
package ua.com.wl

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import binding.CardBindingBase
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.dongustavo.R

/** The Card tab from the app's start: a guest's sign-in stub, then the signed-in consumer's card. */
class CardJobsTest : AppTest() {
    private fun cardTab() {
        // Setting the selected item switches tabs as a tap on the bottom bar would.
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_card
    }

    /** The shown view under [v] that [test] picks. */
    private fun find(v: View?, test: (View) -> Boolean): View? = when {
        // A hidden view ends the search for its whole subtree, so nothing inside it is returned.
        v == null || !v.isShown -> null
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    @Test
    fun aGuestIsAskedToSignInAndTheConsumerSeesTheCardItsBalancesAndItsLargeBarcode() {
        launch { view<View>(R.id.phone_edit_text) != null }
        // Button texts come from the app's string resources, so the test follows whatever the
        // resources render.
        click(app.getString(R.string.authentication_action_skip))
        runUntil({ shown?.javaClass?.simpleName == "MainActivity" && texts().isNotEmpty() })
        cardTab()
        runUntil({ app.getString(R.string.other_action_sign_in) in texts() })
        click(app.getString(R.string.other_action_sign_in))
        runUntil({ view<View>(R.id.phone_edit_text) != null })
        assertNotNull(texts().toString(), view<View>(R.id.phone_edit_text))

        signInFromStart()
        cardTab()
        val card = listOf("7700000001", "150 bonuses", "0.00 UAH")
        runUntil({ texts().containsAll(card) })
        assertTrue(texts().toString(), texts().containsAll(card))
        // Data binding tags each binding's root view with R.id.dataBinding. The first shown view
        // whose tag is a CardBindingBase gives the card's binding, and with it the code image and
        // info button.
        val binding = find(shown!!.window.decorView) { it.getTag(R.id.dataBinding) is CardBindingBase }!!.getTag(R.id.dataBinding) as CardBindingBase
        assertNotNull(binding.codeImage.drawable)
        binding.infoButton.performClick()
        runUntil({ ShadowDialog.getLatestDialog()?.isShowing == true })
        assertNotNull(find(ShadowDialog.getLatestDialog()!!.window!!.decorView) { it is ImageView && it.drawable != null })
        // The card shows at full brightness; leaving it sets half.
        assertEquals(1f, shown!!.window.attributes.screenBrightness)
        ShadowDialog.getLatestDialog().dismiss()
        shown!!.findViewById<BottomNavigationView>(R.id.navigation_view)!!.selectedItemId = R.id.nav_item_home
        // Leaving the tab changes the window brightness. The wait ends on any value other than 1f,
        // and the assertion then demands exactly 0.5f.
        runUntil({ shown!!.window.attributes.screenBrightness != 1f }, 3000)
        assertEquals(0.5f, shown!!.window.attributes.screenBrightness)
    }
}
