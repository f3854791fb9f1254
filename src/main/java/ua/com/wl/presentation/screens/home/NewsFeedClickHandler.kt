/*
 * Opens the news feed from the home screen with a bundle whose "source" key is "shop"; skipped
 * when no nav controller is found.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import navigation.findNavController
import ua.com.wl.dongustavo.R

class NewsFeedClickHandler(private val fragment: HomeFragment) {
    suspend operator fun invoke(view: View) {
        fragment.findNavController(R.id.homeFragment)
            ?.navigate(R.id.newsFeed, Bundle().apply {
                putString("source", "shop")
            })
    }
}
