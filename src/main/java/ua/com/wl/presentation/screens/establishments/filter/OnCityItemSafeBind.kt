/*
 * Passes a tapped city row's item to the adapter's onCityClick callback.
 */
package ua.com.wl.presentation.screens.establishments.filter

import android.view.View

suspend fun CitiesFilterAdapter.onCityItemSafeBind(safeView: View, item: CityFilterWrapper) {
    // With the safe call, a null callback turns the click into a no-op.
    this@onCityItemSafeBind.onCityClick?.invoke(item)
}

/** A city row's click: forwards the row's item. */
internal class CityItemClick(private val adapter: CitiesFilterAdapter, private val view: View, private val item: CityFilterWrapper) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) = adapter.onCityItemSafeBind(view, item)
}
