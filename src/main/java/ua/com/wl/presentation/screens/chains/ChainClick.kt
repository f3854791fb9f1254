package ua.com.wl.presentation.screens.chains

import app.model.Chain

/** A row click ([info] false) or its info button's click; a null listener does nothing. */
internal class ChainClick(private val adapter: ChainsAdapter, private val item: Chain, private val info: Boolean) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit): Unit = (if (info) adapter.onInfoClickListener else adapter.onItemClickListener)?.invoke(item) ?: Unit
}
