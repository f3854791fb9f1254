package ua.com.wl.presentation.screens.establishments.filter

import android.view.View

/**
 * Forwards the item to onCityClick; does nothing when it is null.
 */
suspend fun CitiesFilterAdapter.onCityItemSafeBind(safeView: View, item: CityFilterWrapper) {
    this@onCityItemSafeBind.onCityClick?.invoke(item)
}
