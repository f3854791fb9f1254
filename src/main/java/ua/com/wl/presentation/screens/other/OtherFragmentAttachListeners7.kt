/*
 * Click handler that opens the news feed directly, without the loading check used by the other
 * handlers.
 */
package ua.com.wl.presentation.screens.other

import navigation.findNavController
import android.os.Bundle
import android.view.View
import ua.com.wl.dongustavo.R

internal class OtherFragmentAttachListeners7(private val fragment: OtherFragment) : suspend (View) -> Unit {
    override suspend fun invoke(it: View) {
        // The bundle passes a source string of city to the news feed destination.
        fragment.findNavController(R.id.otherFragment)?.navigate(R.id.newsFeed, Bundle().apply { putString("source", "city") })
    }
}
