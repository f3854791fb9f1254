package ua.com.wl.presentation.screens.cart.ordering

import app.model.ShopChain
import results.failure
import ua.com.wl.dlp.domain.Result

suspend inline fun resolveCurrentShopId(
    shopChain: ShopChain?,
    action: suspend (Int) -> Result<Any>
): Result<Any> = when (shopChain) {
    // Without a shop chain, the action never runs.
    null -> failure()
    else -> action(shopChain.shopId)
}
