/*
 * Dialog callback that turns pre-order off on the fragment and ignores the dialog argument.
 */
package ua.com.wl.presentation.screens.cart.ordering

import com.afollestad.materialdialogs.MaterialDialog

class CancelPreOrderCallback(
    private val fragment: OrderingFragment
) : (MaterialDialog) -> Unit {

    override fun invoke(it: MaterialDialog) {
        fragment.setPreOrderEnabled(false)
    }
}
