package ua.com.wl

import org.junit.Assert.assertTrue
import org.junit.Test

/** Offers from the app's start. */
class OffersJobsTest : AppTest() {
    private fun until(text: String) = runUntil({ text in texts() }, 20000)

    /** Signs in and opens the Menu tab of the consumer's current shop (the seed's Podil). */
    private fun offersTab() {
        signInFromStart()
        until("Menu")
        click("Menu")
        until("Margherita")
    }

    @Test
    fun browsesOffersByRubric() {
        offersTab()
        // The shop's rubrics from the seed as tabs, and the first rubric's offer rows with their pre-order counter.
        assertTrue(texts().toString(), texts().containsAll(listOf("Don Gustavo Podil", "Pizza", "Pasta", "Drinks", "+")))
        assertTrue(texts().toString(), "Margherita" in texts())
    }
}
