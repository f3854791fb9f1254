package ua.com.wl.presentation.views.binding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View

/** Copies [text] to the clipboard when [view] is clicked. */
class CopyClickListener(private val view: View, private val text: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        (view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(text, text))
    }
}

/** Offers [text] to the apps that share plain text, under the chooser title [title]. */
class ShareClickListener(private val view: View, private val title: String?, private val text: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        view.context.startActivity(Intent.createChooser(send, title))
    }
}
