package ua.com.wl

import org.junit.Assert.assertTrue
import org.junit.Test

/** Sign-in (J2) and the main shell (J5) from the app's start. */
class AuthJobsTest : AppTest() {
    @Test
    fun signsInByPhoneAndSmsCodeIntoTheMainScreenWithTheBalance() {
        signInFromStart()
        assertTrue(texts().toString(), shown?.javaClass?.simpleName == "MainActivity")
        // The home tab shows the consumer's bonus balance from the server.
        runUntil({ "150" in texts() })
        assertTrue(texts().toString(), "150" in texts())
    }
}
