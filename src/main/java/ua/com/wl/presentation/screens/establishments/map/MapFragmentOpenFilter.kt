/*
 * Opens the filter screen from the establishments destination and passes the view model's city id,
 * or -1 when the view model or its id is null.
 */
package ua.com.wl.presentation.screens.establishments.map

import android.os.Bundle
import android.view.View
import navigation.findNavControllerOrNull
import ua.com.wl.dongustavo.R

internal suspend fun MapFragment.openFilter(view: View) {
    val filterDestinationId = R.id.establishmentsFragment
    // Navigation happens only when a controller is found for that destination; otherwise the click
    // does nothing.
    findNavControllerOrNull(filterDestinationId)?.let { navController ->
        val cityId = viewModel?.cityId ?: -1
        val arguments = Bundle().apply { putInt("city_id", cityId) }
        navController.navigate(R.id.filter, arguments)
    }
}
