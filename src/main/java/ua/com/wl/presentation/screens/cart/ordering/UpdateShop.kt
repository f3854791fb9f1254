/*
 * Reloads the shop, then its project stats; a failed or null load skips the stats call.
 */
package ua.com.wl.presentation.screens.cart.ordering

internal suspend fun updateShop(vm: OrderingFragmentVM) = with(vm) {
    val shop = shopsInteractor.load(
        false,
        true
    ).getOrNull()

    if (shop != null) {
        shopsInteractor.loadProjectStats(shop.shopId)
    }
}
