/*
 * Shows a two-page pager, with a map page and a shops page, linked to a tab layout, and supplies
 * this screen's toolbar with a logo and a close item. The data binding is inflated only on the
 * first onCreateView call and then kept, so a recreated view gets the same view tree back.
 * onCreateView must run before onViewCreated, because it sets the flag that lets onViewCreated
 * skip building the pager a second time.
 */
package ua.com.wl.presentation.screens.establishments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseFragment
import binding.TabPagerBinding2
import com.facebook.internal.e_2
import com.google.android.material.tabs.TabLayoutMediator
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.establishments.map.MapFragment
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment

class EstablishmentsFragment : BaseFragment(), ToolbarContentHost, ScreenToolbarOwner {

    /**
     * Nothing in this class clears it, so the binding outlives view destruction and its root is
     * returned again on later onCreateView calls.
     */
    private var binding: TabPagerBinding2? = null
    /**
     * Becomes true on the second onCreateView call and is never set back to false, so pager setup
     * runs only once for the fragment's lifetime.
     */
    private var bindingReused = false

    // #lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The first call inflates the layout. A later call, for example on return from the back
        // stack, reuses the stored root instead.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_establishments, container, false)
        else
            bindingReused = true

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A reused view already has its adapter and tab mediator attached, so they are not built
        // again.
        if (bindingReused.not()) {
            val adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = POSITION_COUNT
                override fun createFragment(position: Int): Fragment {
                    return when (position) {
                        POSITION_MAP -> MapFragment()
                        POSITION_SHOPS -> ShopsFragment()
                        else -> throw IllegalStateException("Invalid view pager position")
                    }
                }
            }

            binding!!.apply {
                // The ViewPager2 does not save or restore its own state, so pages come only from
                // the adapter on each setup.
                viewPager.isSaveEnabled = false
                // Swiping is off, so the page changes only when a tab is selected.
                viewPager.isUserInputEnabled = false
                // A limit of 2 keeps both pages alive once they have been created.
                viewPager.offscreenPageLimit = POSITION_COUNT
                e_2.u(viewPager.getChildAt(0))
                viewPager.adapter = adapter

                // TabLayoutMediator throws on attach if the pager has no adapter, so the adapter
                // must be set before this line.
                TabLayoutMediator(tabLayout, viewPager, { tab, position ->
                    tab.text = when (position) {
                        POSITION_MAP -> getString(R.string.establishments_tab_text_map)
                        POSITION_SHOPS -> getString(R.string.establishments_tab_text_shops)
                        else -> throw IllegalStateException("Invalid view pager position")
                    }
                }).attach()
            }
        }
    }

    // #tool bar

    override fun getToolbarContent(): ToolbarContent {
        return toolbarContent {
            logo { R.drawable.ic_app_logo_toolbar }
            menu { R.menu.menu_close }
            // Returns true only for the close item, which navigates up. Any other item returns
            // false and stays unhandled.
            onMenuItemClick = { item ->
                when (item.itemId) {
                    R.id.menu_item_close -> {
                        e_2.w(this@EstablishmentsFragment).navigateUp()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    companion object {
        /**
         * These positions must match both when branches and stay below POSITION_COUNT. Any other
         * position throws IllegalStateException.
         */
        const val POSITION_MAP = 0; const val POSITION_SHOPS = 1
        const val POSITION_COUNT = 2
    }
}
