/*
 * Adapts a (title, message) callback so that each call raises an Alert through the view model's
 * messages.
 */
package ua.com.wl.presentation.screens.cart.ordering

import com.google.android.play.core.assetpacks.c1_2

internal class VerifiedParamsCallback(
    private val vm: OrderingFragmentVM
) : (String, String) -> Unit {

    override fun invoke(
        title: String,
        message: String
    ): Unit = synchronized(vm.messages) {
        // The Alert goes to c1_2.s0 together with vm.messages while that object's lock is held, so
        // two invocations never run this call at once.
        c1_2.s0(vm.messages,
            OrderingMessage.Alert(
                title = title,
                message = message
            )
        )
    }
}
