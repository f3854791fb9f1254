/*
 * The fragment inflates its layout through the Fragment constructor. As a ToolbarContentHost, it
 * supplies a back icon, a title taken from the current destination's label, and an up action.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.dongustavo.R

/** What deleting the account means; going on leads to the code step. */
class DeleteAccountFirstStepFragment : Fragment(R.layout.fragment_delete_account_first_step), ToolbarContentHost {

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        // With no NavController found, the back icon does nothing.
        onNavigationClick { View.OnClickListener { findNavControllerOrNull()?.navigateUp() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call means a layout without next_button simply gets no listener.
        view.findViewById<View>(R.id.next_button)?.setOnClickListener {
            findNavControllerOrNull(R.id.deleteAccountFirstStepFragment)?.navigate(R.id.deleteAccountSecondStep)
        }
    }
}
