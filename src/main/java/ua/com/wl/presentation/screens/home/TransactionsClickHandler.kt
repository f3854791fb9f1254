/*
 * Opens transaction history from the home screen, but while the view model reports loading it
 * shows login without a dialog instead.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import navigation.findNavController
import ua.com.wl.dongustavo.R

class TransactionsClickHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(view: View) {
        val loading = (fragment.viewModel as HomeFragmentVM?)?.loading?.value
        // A null view model or null loading value counts as not loading.
        if (loading == true) {
            ShowLoginWithoutDialog(fragment)()
        } else {
            fragment.findNavController(R.id.homeFragment)
                ?.navigate(R.id.transactionsHistory, Bundle())
        }
    }
}
