/*
 * Looks up the reselected item's id in graphIdToTagMap to get a fragment tag, then finds that
 * tab's host in fragmentManager.
 */
package listeners

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView

/** Reselecting a tab pops its graph back to the start destination. */
class ReselectListener(
    private val graphIdToTagMap: SparseArray<String>,
    private val fragmentManager: FragmentManager
) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        // A tag that finds no NavHostFragment returns here with nothing popped.
        val navController = (fragmentManager.findFragmentByTag(graphIdToTagMap[item.itemId]) as? NavHostFragment)?.navController ?: return
        navController.popBackStack(navController.graph.startDestination, false)
    }
}
