/*
 * Handles menu item selections, acting only on the clear item.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.view.MenuItem
import ua.com.wl.dongustavo.R

class ClearMenuItemSelectedCallback(
    private val fragment: OrderingFragment
) : (MenuItem) -> Boolean {

    override fun invoke(menuItem: MenuItem): Boolean {
        // Returns true only for menu_item_clear, marking the selection as handled; for that item
        // it also checks phoneInput and turns pre-order back on.
        return menuItem.itemId.equals(R.id.menu_item_clear).also { valid ->
            if (valid) {
                fragment.binding?.phoneInput?.isChecked = true
                fragment.setPreOrderEnabled(true)
            }
        }
    }
}
