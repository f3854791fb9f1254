/*
 * Supplies the menu resource id for the clear menu.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.dongustavo.R

object ClearMenuProvider : () -> Int {

    override fun invoke(): Int {
        return R.menu.menu_clear
    }
}
