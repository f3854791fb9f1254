/*
 * Defines the events the other screen's view model emits, carrying a city or shop id where needed.
 */
package ua.com.wl.presentation.screens.other

import app.state.ProjectActionState

sealed class OtherFragmentAction : ProjectActionState() {
    data class CheckShopCountInCity(val cityId: Int) : OtherFragmentAction()

    object SelectShopRequested : OtherFragmentAction()

    data class UpdateShop(val shopId: Int) : OtherFragmentAction()
}
