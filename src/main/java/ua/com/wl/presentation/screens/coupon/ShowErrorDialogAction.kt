package ua.com.wl.presentation.screens.coupon

import errors.ErrorMessages
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DialogFactory

private class ShowErrorDialogAction(
    private val fragment: CouponFragment,
    private val sideState: Any
) : () -> Unit {

    override fun invoke() {
        fragment.run {
            // The message comes from the throwable of a GPayWallerProcessed state; any other state
            // type fails the cast.
            val message = ErrorMessages.getErrorMessage(n0(), (sideState as SideState.GPayWallerProcessed).throwable)
            // An open dialog is closed before the new one is assigned, so only one error dialog is
            // kept.
            dialog?.dismiss()
            dialog = DialogFactory.create(
                n0(),
                A(R.string.alert_error),
                message,
                negativeButtonText = A(R.string.action_close)
            )
        }
    }
}
