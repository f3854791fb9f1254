package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever

/** Hears of an SMS that the SMS Retriever picked up. */
interface SmsListener {
    fun onSmsReceived(intent: Intent)
}

/** Hands each SMS Retriever broadcast to its listener. */
class SmsReceiver : BroadcastReceiver() {
    var listener: SmsListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) listener?.onSmsReceived(intent)
    }
}
