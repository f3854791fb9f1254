/*
 * Sends a receipt item's click to the adapter's listener with the item's product id, and does
 * nothing when no listener is set.
 */
package ua.com.wl.presentation.screens.pre_order

import android.view.View
import order.dto.OrderProductItemDto as ReceiptItem

internal class ReceiptItemOnSafeBind(
    private val adapter: PreOrderReceiptAdapter,
    private val item: ReceiptItem
) {

    suspend operator fun invoke(view: View?) {
        adapter.receiptClickListener?.let { it(item.product.id) }
    }
}
