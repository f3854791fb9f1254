/*
 * Keeps a graph-per-item navigation bar in step with the fragment back stack: after each change it
 * may reselect the first item and restart an empty NavController. Flags and ids are read from the
 * shared Ref holders and LiveData at every callback, so later writes to them take effect.
 */
package app.navigation

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

internal class BackStackFirstFragmentListener(
    private val isOnFirstFragment: Ref.BooleanRef,
    private val fragmentManager: FragmentManager,
    private val firstFragmentTag: String,
    private val navigationBarView: NavigationBarView,
    private val firstFragmentGraphId: Ref.IntRef,
    private val selectedNavController: MutableLiveData<NavController>
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        if (!isOnFirstFragment.element) {
            val backStackCount = fragmentManager.backStackEntryCount
            var isFirstFragmentOnBackStack = false
            // Linear scan of the entries by name; an empty back stack leaves the flag false, so
            // the first item is selected again.
            loop@ for (index in 0 until backStackCount) {
                val entry = fragmentManager.getBackStackEntryAt(index)
                if (entry.name == firstFragmentTag) {
                    isFirstFragmentOnBackStack = true
                    break@loop
                }
            }
            // Select the first item again once its entry is gone from the back stack
            if (!isFirstFragmentOnBackStack) {
                navigationBarView.selectedItemId = firstFragmentGraphId.element
            }
        }

        // Reset the graph if the currentDestination is not valid
        selectedNavController.value?.apply {
            if (currentDestination == null) {
                // Navigating to the graph's own id starts the controller again at that graph's
                // start destination.
                graph.id.let { navigate(it, null) }
            }
        }
    }
}
