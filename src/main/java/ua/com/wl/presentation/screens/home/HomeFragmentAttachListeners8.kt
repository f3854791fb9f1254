/*
 * Opens the book destination through the nav controller found for the home fragment id, passing an
 * empty argument bundle.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import android.view.View
import navigation.findNavControllerById
import ua.com.wl.dongustavo.R

internal suspend fun HomeFragment.openBookOnClick(view: View) {
    val navController = findNavControllerById(R.id.homeFragment)
    val arguments = Bundle()
    // If no controller is found, nothing happens.
    navController?.navigate(R.id.book, arguments)
}
