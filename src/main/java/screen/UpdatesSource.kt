package screen

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import navigation.getNavigationResult

/** A screen whose list reloads when a screen above it reports a change (navigation result [UPDATES_KEY]). */
interface UpdatesSource {
    fun updates(): LiveData<Boolean>? = (this as Fragment).getNavigationResult(UPDATES_KEY)

    companion object {
        const val UPDATES_KEY = "updates"
    }
}
