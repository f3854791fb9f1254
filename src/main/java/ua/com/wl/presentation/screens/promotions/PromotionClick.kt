/*
 * Suspend callback that hands one promotion to the adapter's click handler, and does nothing when
 * that handler is null.
 */
package ua.com.wl.presentation.screens.promotions

import promotions.Promotion

internal class PromotionClick(private val adapter: PromotionsAdapter, private val item: Promotion) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit): Unit = adapter.onPromotionClick?.invoke(item) ?: Unit
}
