/*
 * Top-level helpers for SMS code entry: start the Play services SMS Retriever, register a receiver
 * for SMS_RETRIEVED_ACTION whose listener hides the keyboard before passing the intent to the
 * caller, and pull the first run of digits out of a message. Starting the retriever and
 * registering the receiver are separate calls.
 */
package app.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import java.util.regex.Pattern

fun startSmsRetriever(activity: Activity) {
    val smsRetrieverClient: SmsRetrieverClient = SmsRetriever.getClient(activity)
    smsRetrieverClient.startSmsRetriever()
}

fun registerSmsReceiver(
    view: View,
    activity: Activity,
    smsRetriever: SmsReceiver?,
    action: (Intent) -> Unit
) {
    val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

    smsRetriever?.listener = object : SmsListener {

        // Hides the keyboard before handing the retrieved SMS over
        override fun onSmsReceived(intent: Intent) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            action.invoke(intent)
        }

    }

    activity.registerReceiver(smsRetriever, intentFilter)
}

fun extractFirstNumber(message: String, action: (String) -> Unit) {
    // For "Code 4821, valid 5 min" the action gets "4821"; if the message has no digits, the
    // action is never called.
    val pattern = Pattern.compile("\\d+")
    val matcher = pattern.matcher(message)
    if (matcher.find()) {
        matcher.group(0)?.let {
            action.invoke(it)
        }
    }
}
