/*
 * Reloads the cart summary for whatever shop id fetchCurrentShopId supplies to the block.
 */
package ua.com.wl.presentation.screens.cart.ordering

suspend fun OrderingFragmentVM.deletePreOrder() {
    fetchCurrentShopId { shopId: Int ->
        cartInteractor.loadSummary(shopId)
    }
}
