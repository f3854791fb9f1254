/*
 * Switches a navigation bar between NavHostFragments, one per graph, found by the tag that
 * graphIdToTagMap gives for the tapped item's id. On a new tab it pops back through the entry
 * named firstFragmentTag. Unless the first tab was chosen, it then attaches the chosen host in a
 * back-stack transaction of that same name, so a back press returns to the first tab. It then
 * writes the new tag and first-tab flag into the shared Ref holders and posts the host's
 * NavController to selectedNavController.
 */
package app.navigation

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref
import ua.com.wl.dongustavo.R

class NavItemSelectedListener internal constructor(
    private val fragmentManager: FragmentManager,
    private val graphIdToTagMap: SparseArray<String>,
    private val selectedItemTag: Ref.ObjectRef<String>,
    private val firstFragmentTag: String,
    private val isOnFirstFragment: Ref.BooleanRef,
    private val selectedNavController: MutableLiveData<NavController>
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Once state is saved no transaction can be committed, so the tap is refused and the item
        // is not shown as selected.
        if (fragmentManager.isStateSaved) {
            return false
        }
        // Null when the item id has no entry in the map.
        val newlySelectedItemTag = graphIdToTagMap[item.itemId]
        if (selectedItemTag.element!= newlySelectedItemTag) {
            // Pop everything above the first fragment (the "fixed start destination")
            fragmentManager.popBackStack(
                firstFragmentTag,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
            val selectedFragment =
                fragmentManager.findFragmentByTag(newlySelectedItemTag) as NavHostFragment

            // Exclude the first fragment tag
            if (firstFragmentTag != newlySelectedItemTag) {

                val fragmentTransaction = fragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.nav_default_enter_anim,
                        R.anim.nav_default_exit_anim,
                        R.anim.nav_default_pop_enter_anim,
                        R.anim.nav_default_pop_exit_anim
                    )
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment)

                // Detach the first fragment for every tag other than the newly selected one
                for (i in 0 until graphIdToTagMap.size()) {
                    val graphId = graphIdToTagMap.keyAt(i)
                    if(graphIdToTagMap.valueAt(i)!= newlySelectedItemTag){
                        fragmentTransaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag)!!)
                    }
                }
                fragmentTransaction.apply {
                    // The entry name lets the next tab switch pop this transaction with the
                    // inclusive pop above.
                    addToBackStack(firstFragmentTag)
                    setReorderingAllowed(true)
                    commit()
                }
            }
            // Update the reference to the currently selected tag
            selectedItemTag.element = newlySelectedItemTag

            //Update the flag signaling whether the currently selected item is the first ("fixed start destination")
            isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

            //Dispatch the newly selected NavController
            selectedNavController.setValue(selectedFragment.navController)
            return true
        }
        // Tapping the tab that is already selected changes nothing and returns false.
        return false
    }
}
