/*
 * Shows the preference screen built from the settings XML resource and gives the toolbar a back
 * icon, a title from the current back stack entry's destination label, and a click handler for
 * that icon.
 */
package ua.com.wl.presentation.screens.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import navigation.currentBackStackEntry
import navigation.destinationLabel
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.dongustavo.R

class SettingsFragment : PreferenceFragmentCompat(), ToolbarContentHost {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
    }

    override fun getToolbarContent() = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        onNavigationClick {
            View.OnClickListener {
                // navigateUp moves up within the navigation graph of the host that contains this
                // fragment.
                NavHostFragment.findNavController(this@SettingsFragment).navigateUp()
            }
        }
    }
}
