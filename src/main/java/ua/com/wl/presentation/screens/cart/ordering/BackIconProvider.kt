/*
 * Supplies the drawable resource id used for the back navigation icon.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.dongustavo.R

object BackIconProvider : () -> Int {

    override fun invoke(): Int {
        return R.drawable.ic_nav_back
    }
}
