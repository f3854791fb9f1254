/*
 * Builds a screen with two tabs that list social projects, split by an "is_active" flag, and
 * supplies the toolbar for that screen. onCreateView keeps the inflated binding for the life of
 * the fragment instance. When the view is created again, it marks the view as restored, so
 * onViewCreated sets up the pager and tabs only the first time. Both pages use the same list
 * fragment and differ only in the boolean argument they receive. The tab titles are matched to the
 * same positions.
 */
package ua.com.wl.presentation.screens.social_project.social_projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import injection.Injectable
import androidx.databinding.DataBindingUtil
import base.BaseFragment
import com.facebook.internal.u
import toolbar.toolbarContent
import com.google.android.material.tabs.TabLayoutMediator
import binding.TabPagerBinding
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment

@Injectable
class SocialProjectsFragment : BaseFragment(), ToolbarContentHost, ScreenToolbarOwner {

    private lateinit var binding: TabPagerBinding
    /**
     * Once true, this flag stays true for this fragment instance, so every later view creation
     * reuses the pager, adapter and tabs that are already attached to the kept binding.
     */
    private var viewRestored = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A binding that already exists means the view is being created again for the same
        // instance, so its root is returned unchanged.
        if (::binding.isInitialized) {
            viewRestored = true
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social_projects, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!viewRestored) {
            val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {

                // This count must match the positions handled in createFragment and in the tab
                // title mapping below, where any other position throws.
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    // new fragment instance should be created with specified pager position
                    return when (position) {
                        // Position 0 gets is_active=true and position 1 gets is_active=false. This
                        // is the same order as the live and ended tab titles.
                        0 -> SocialProjectsListFragment().apply {
                            arguments = Bundle().apply { putBoolean("is_active", true) }
                        }
                        1 -> SocialProjectsListFragment().apply {
                            arguments = Bundle().apply { putBoolean("is_active", false) }
                        }
                        else -> throw IllegalStateException("Invalid view pager position")
                    }
                }
            }
            binding.pager.apply {
                // disable restore of state of view pager fragments
                isSaveEnabled = false
                // keep 2 adjacent fragments in memory
                offscreenPageLimit = 2
                u(getChildAt(0))
                this.adapter = adapter
            }
            // attach() builds the tabs from the pager's adapter, so it has to run after the
            // adapter is assigned above.
            TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.social_projects_live)
                    1 -> getString(R.string.social_projects_ended)
                    else -> throw IllegalStateException("Invalid view pager position")
                }
            }.attach()
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        // The title is the current destination's label. It is null when no nav controller can be
        // found.
        title { findNavControllerOrNull()?.currentDestination?.destinationLabel }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
