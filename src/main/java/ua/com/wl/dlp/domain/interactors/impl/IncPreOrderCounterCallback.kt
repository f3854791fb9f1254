package ua.com.wl.dlp.domain.interactors.impl

import kotlin.Function1 as ActionCallback

/** Callback that updates the pre-order counter of the given shop when invoked. */
internal class IncPreOrderCounterCallback(
    private val impl: CartInteractorImpl,
    private val shopId: Int
) : ActionCallback<Unit, Unit> {
    /**
     * The Unit argument is ignored; every call updates the shopId captured at construction.
     */
    override fun invoke(p1: Unit) {
        impl.updatePreOrderCounter(shopId)
    }
}
