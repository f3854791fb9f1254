package ua.com.wl.presentation.screens.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceInflater
import androidx.preference.PreferenceScreen
import navigation.currentBackStackEntry
import navigation.label
import toolbar.ToolbarContentHost
import ua.com.wl.dongustavo.R

class SettingsFragment : PreferenceFragmentCompat(), ToolbarContentHost {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // preferenceManager is null until the fragment has been created, so calling this earlier
        // fails fast here.
        val pm = preferenceManager
            ?: throw RuntimeException("This should be called after super.onCreate.")

        val context = r()

        // no commits to the shared preferences while the hierarchy is inflated
        pm.e = true
        val inflater = PreferenceInflater(context, pm)

        val xml = context.resources.getXml(R.xml.settings)
        val screen = try {
            inflater.inflate(xml, null) as PreferenceScreen
        } finally {
            // The XML parser is closed even when inflation throws.
            xml.close()
        }
        screen.v(pm)

        pm.d?.apply()

        pm.e = false

        val root = if (rootKey != null) screen.K(rootKey) else screen
        // A rootKey must name a PreferenceScreen, because the cast when the root is assigned
        // relies on it.
        if (rootKey != null && root !is PreferenceScreen) {
            throw IllegalArgumentException("Preference object with key $rootKey is not a PreferenceScreen")
        }

        val currentRoot = pm.g
        if (root != currentRoot) {
            currentRoot?.y()
            pm.g = root as PreferenceScreen?
            if (root != null) {
                s0 = true
                // Message 1 is queued only if it is not already pending, so repeated calls post it
                // once.
                if (t0 && !v0.hasMessages(1)) {
                    v0.obtainMessage(1).sendToTarget()
                }
            }
        }
    }

    override fun getToolbarContent() = com.facebook.internal.e_2.w0 {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.label }
        onNavigationClick {
            View.OnClickListener {
                NavHostFragment.findNavController(this@SettingsFragment).l()
            }
        }
    }
}
