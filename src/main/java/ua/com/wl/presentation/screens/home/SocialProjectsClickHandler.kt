/*
 * Opens the social projects list from the home screen with an empty bundle; skipped when no nav
 * controller is found.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import navigation.findNavController
import ua.com.wl.dongustavo.R

class SocialProjectsClickHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(view: View) {
        fragment.findNavController(R.id.homeFragment)
            ?.navigate(R.id.socialProjectsListFragment, Bundle())
    }
}
