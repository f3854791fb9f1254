/*
 * Shows orders and pre-orders as two swipeable pages with matching tabs, and gives the host
 * toolbar a logo and the main menu. The binding is inflated only once and kept in the fragment, so
 * a recreated view reuses the same view tree. In that case onCreateView sets bindingReused, and
 * onViewCreated, which runs after it, skips building the pager and tabs again.
 */
package ua.com.wl.presentation.screens.purchases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import injection.Injectable

import base.BaseFragment

import binding.FragmentPurchasesBinding

import com.facebook.internal.u
import com.google.android.material.tabs.TabLayoutMediator

import pagerutil.innerView

import toolbar.ToolbarContentHost
import toolbar.toolbarContent

import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragment
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment

@Injectable
class PurchasesFragment : BaseFragment(), ToolbarContentHost {
    private lateinit var viewBinding: FragmentPurchasesBinding

    // Set when an already inflated binding is reused, so the pager is not set up again
    private var bindingReused = false

    /**
     * Inflates without attaching to the container, since the framework adds the returned root
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?) =
            (if (!::viewBinding.isInitialized)
                DataBindingUtil.inflate<FragmentPurchasesBinding>(
                        inflater, R.layout.fragment_purchases, container, false)
                    .also { viewBinding = it }
            else viewBinding.also {
                    bindingReused = true })
                    .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The reused views already hold the adapter and tabs that were attached on the first pass.
        if (bindingReused) return

        val pagerAdapter = object : FragmentStateAdapter(this) {
            // Must match the positions handled in createFragment and in the tab titles below.
            override fun getItemCount() = 2

            override fun createFragment(position: Int) = when (position) {
                0 -> OrdersFragment()
                1 -> PreOrdersFragment()
                else -> error("Invalid view pager position")
            }
        }

        viewBinding.viewPager.apply {
            isSaveEnabled = false
            // Equals the page count, 2, so both pages stay created instead of being built when the
            // user swipes to them.
            offscreenPageLimit = pagerAdapter.itemCount
            u(innerView(this))
            adapter = pagerAdapter
        }

        // Titles each tab by the same position the adapter uses: 0 is orders, 1 is pre-orders.
        TabLayoutMediator(
                viewBinding.tabLayout,
                viewBinding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.setText(R.string.purchases_tab_orders)
                1 -> tab.setText(R.string.purchases_tab_pre_orders)
            }
        }.attach()
    }

    override fun getToolbarContent() = toolbarContent {
        logo { R.drawable.ic_app_logo_toolbar }

        menu { R.menu.menu_main }
    }
}
