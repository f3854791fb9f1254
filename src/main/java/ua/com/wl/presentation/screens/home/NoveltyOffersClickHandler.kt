/*
 * Opens the novelty offers screen from the home screen with an empty bundle; skipped when no nav
 * controller is found.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import navigation.findNavController
import ua.com.wl.dongustavo.R

class NoveltyOffersClickHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(view: View) {
        fragment.findNavController(R.id.homeFragment)
            ?.navigate(R.id.noveltyOffers, Bundle())
    }
}
