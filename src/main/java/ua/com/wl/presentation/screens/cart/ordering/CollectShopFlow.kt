/*
 * Feeds the calling collector with the shops interactor's project stream for the given shop.
 */
package ua.com.wl.presentation.screens.cart.ordering

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import app.model.ShopChain

internal suspend fun <T> FlowCollector<T>.collectShopFlow(vm: OrderingFragmentVM, shop: ShopChain?) {
    // With a null shop, emitAll gets emptyFlow and finishes without emitting anything.
    emitAll(flow = if (shop == null) emptyFlow() else vm.shopsInteractor.observeProject(shop.shopId) as Flow<T>)
}
