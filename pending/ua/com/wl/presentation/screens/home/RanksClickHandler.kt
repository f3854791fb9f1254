/*
 * Routes a tap on ranks: while loading it shows login without a dialog; otherwise it fetches the
 * rank in a coroutine and opens the ranks screen only when data came back.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import extensions.findNavController
import kotlinx.coroutines.launch
import ua.com.wl.dongustavo.R

class RanksClickHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(view: View) {
        val loading = (fragment.viewModel as HomeFragmentVM?)?.loading?.value
        // Only an explicit true blocks; a null view model or null loading value falls through to
        // the fetch.
        if (loading == true) {
            fragment.showLoginWithoutDialog()
        } else {
            kotlin.reflect.p_2.R(fragment).launch {
                val balance = (fragment.viewModel as HomeFragmentVM?)?.fetchRank()
                if (balance == null) {
                    // No rank data: hide the card item instead of navigating.
                    fragment.navigationListener?.setItemVisible(R.id.nav_item_card,false)
                } else {
                    fragment.findNavController(R.id.homeFragment)
                        ?.navigate(R.id.ranks, Bundle())
                }
            }
        }
    }
}
