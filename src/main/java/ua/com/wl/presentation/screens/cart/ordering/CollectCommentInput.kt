/*
 * Streams the comment field's text into the view model as CartUiEvent.PaymentBanknote events, one
 * send per emitted value.
 */
package ua.com.wl.presentation.screens.cart.ordering

import navigation.sendEvent
import app.jobs.nullIfEmpty
import ua.com.wl.core.extensions.widgets.textFlow

suspend fun OrderingFragment.collectCommentInput() {
    // For example, "007" is sent as "7".
    binding?.commentInput?.textFlow(500L, false)?.collect { comment ->
        // Leading zeros are dropped from the entered amount
        viewModel?.uiEvents?.sendEvent(
            CartUiEvent.PaymentBanknote(comment.nullIfEmpty()?.trimStart('0'))
        )
    }
}
