/*
 * Shows the error from a GPayWallerProcessed side state in a closable message dialog on the
 * fragment. The fragment's current dialog is dismissed first, so an earlier dialog isn't left open
 * behind the new one.
 */
package ua.com.wl.presentation.screens.coupon

import errors.getErrorMessage
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DialogFactory

private class ShowErrorDialogAction(
    private val fragment: CouponFragment,
    private val sideState: Any
) : () -> Unit {

    override fun invoke() {
        fragment.run {
            // sideState must be a GPayWallerProcessed, otherwise the cast throws before any dialog
            // changes.
            val message = (sideState as SideState.GPayWallerProcessed).throwable.getErrorMessage(requireContext())
            dialog?.dismiss()
            dialog = DialogFactory.showMessageDialog(
                requireContext(), getString(R.string.alert_error), message, true, true,
                null, null, getString(R.string.action_close), null, 0
            )
        }
    }
}
