package ua.com.wl.presentation.screens.shop_selector

import app.model.Shop

/** A row click ([info] false) or its info button's click; a null listener does nothing. */
internal class ShopSelectorClick(private val adapter: ShopSelectorAdapter, private val item: Shop, private val info: Boolean) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit): Unit = (if (info) adapter.onInfoClick else adapter.onItemClick)?.invoke(item) ?: Unit
}
