/*
 * Opens the address stored in the const_terms_link string resource by starting an ACTION_VIEW
 * intent for the parsed Uri.
 */
package ua.com.wl.presentation.screens.other

import android.content.Intent
import android.net.Uri
import android.view.View
import ua.com.wl.dongustavo.R

fun OtherFragment.attachListeners14(view: View) {
    Uri.parse(getString(R.string.const_terms_link))?.let {
        Intent(Intent.ACTION_VIEW, it)
    }?.let {
        startActivity(it)
    }
}
