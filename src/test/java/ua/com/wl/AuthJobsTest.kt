package ua.com.wl

import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.dongustavo.R

/** Sign-in and the main shell from the app's start. */
class AuthJobsTest : AppTest() {
    @Test
    fun signsInByPhoneAndSmsCodeIntoTheMainScreenWithTheBalance() {
        signInFromStart()
        assertTrue(texts().toString(), shown?.javaClass?.simpleName == "MainActivity")
        // The home tab shows the consumer's bonus balance from the server.
        runUntil({ "150" in texts() })
        assertTrue(texts().toString(), "150" in texts())
    }

    /** A wrong code's error offers a retry, which asks for a new code and never opens the main screen unsigned. */
    @Test
    fun aWrongCodesRetryStaysOnTheCodeScreen() {
        launch { view<EditText>(R.id.phone_edit_text) != null }
        view<EditText>(R.id.phone_edit_text)!!.setText(phone)
        runUntil({ view<View>(R.id.authenticate_button)?.isEnabled == true }, 8000)
        view<View>(R.id.authenticate_button)!!.performClick()
        runUntil({ server.smsCode(phone) != null && view<EditText>(R.id.password_field) != null })
        view<EditText>(R.id.password_field)!!.setText("000000")
        val error = { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing && it.getActionButton(WhichButton.POSITIVE).isShown } }
        runUntil({ error() != null })
        error()!!.getActionButton(WhichButton.POSITIVE).performClick()
        runUntil({ shown?.javaClass?.simpleName == "MainActivity" }, 5000)
        assertTrue(shown?.javaClass?.simpleName != "MainActivity" && view<EditText>(R.id.password_field) != null)
    }
}
