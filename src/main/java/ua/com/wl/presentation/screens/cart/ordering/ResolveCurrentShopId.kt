/*
 * Runs the action with the chain's shopId, or returns a Result.Error holding
 * NoSuchElementException when there is no shop chain.
 */
package ua.com.wl.presentation.screens.cart.ordering

import app.model.ShopChain
import ua.com.wl.dlp.domain.Result

suspend inline fun resolveCurrentShopId(
    shopChain: ShopChain?,
    action: suspend (Int) -> Result<Any>
): Result<Any> = when (shopChain) {
    null -> Result.Error(NoSuchElementException("No current shop"))
    else -> action(shopChain.shopId)
}
