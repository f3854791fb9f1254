/*
 * Lets the user choose whether the operator should call back. It fetches the shop through the view
 * model and builds two localized options. It preselects the option that matches the shop's
 * working-hours setting and shows a single-choice dialog. The chosen option is sent as a
 * CartUiEvent.OperatorCallback.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ordering.OperatorCallbackWrapper
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dongustavo.R
import navigation.sendEvent

fun OrderingFragment.attachListeners4(view: View) {
    lifecycleScope.launch {
        // Returns quietly if the view model is missing or not an OrderingFragmentVM, or if no shop
        // is fetched.
        val vm = viewModel as OrderingFragmentVM? ?: return@launch
        val shop = vm.fetchShop() ?: return@launch
        
        val ctx = requireContext()
        val options = listOf(
            OperatorCallbackWrapper(ctx.getString(R.string.ordering_text_operator_call_waiting), PreOrderOperatorCallback.WAITING),
            OperatorCallbackWrapper(ctx.getString(R.string.ordering_text_operator_call_not_waiting), PreOrderOperatorCallback.NOT_NEED)
        )
        
        // indexOfFirst returns -1 when workingHours is null or matches neither option. For
        // example, a shop without workingHours passes -1 on as the preselected index.
        val selectedIndex = options.indexOfFirst { it.preOrderOperatorCallback == shop.workingHours?.operatorCallback }
        
        if (options.isNotEmpty()) {
            // The click handler reads viewModel again when the click happens. It uses the position
            // "which" directly in options, because the labels were mapped in the same order.
            OrderingFragment.showSingleChoiceDialog(
                this@attachListeners4,
                getString(R.string.ordering_tip_select_operator_call),
                selectedIndex,
                options.map { it.localizedName },
                { _, which, _ ->
                    (viewModel as OrderingFragmentVM?)?.let { vm ->
                        vm.uiEvents?.sendEvent(CartUiEvent.OperatorCallback(options[which].preOrderOperatorCallback))
                    }
                }
            )
        }
    }
}
