/*
 * Runs the about-developer screen: it inflates the data-binding layout, makes a link open in an
 * external viewer, and fills a version line from the injected config name. onCreateView has to run
 * before onViewCreated, because the binding is assigned in the first and read in the second. The
 * toolbar shows a back icon and the current destination's label as its title, and the back button
 * navigates up.
 */
package ua.com.wl.presentation.screens.about_developer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import injection.Injectable
import base.BaseFragment
import app.config.AppConfigName
import binding.AboutDeveloperBindingBase
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import timing.intervalOf
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.dongustavo.R
import javax.inject.Inject

@Injectable
class AboutDeveloperFragment : BaseFragment(), ToolbarContentHost, ScreenToolbarOwner {

    /**
     * Injected before use; its configName becomes the format argument of the version string in
     * onViewCreated.
     */
    @Inject
    lateinit var appBuildConfig: AppConfigName

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AboutDeveloperBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_developer, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click handler runs in the view lifecycle's scope, so it is tied to this view's
        // lifecycle rather than the fragment's.
        clicks(binding.aboutDeveloperLink, intervalOf(1), 0L, false, viewLifecycleOwner.lifecycleScope, { _, _ ->
            val address = Uri.parse(getString(R.string.other_text_about_developer_open_link))
            // The link is handed to whatever activity handles ACTION_VIEW for the parsed URI.
            if (address != null) {
                startActivity(Intent(Intent.ACTION_VIEW, address))
            }
        }, 0)
        binding!!.versionText.text = getString(R.string.other_text_about_developer_version, appBuildConfig.configName)
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        // The title is null when no nav controller or current destination is found.
        title { findNavControllerOrNull()?.currentDestination?.destinationLabel }
        navigationClick {
            View.OnClickListener {
                // Returns to the previous destination in the host's back stack.
                NavHostFragment.findNavController(this@AboutDeveloperFragment).navigateUp()
            }
        }
    }
}
