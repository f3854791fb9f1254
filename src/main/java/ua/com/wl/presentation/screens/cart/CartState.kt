/*
 * Defines cart states as a sealed class with a single Empty object.
 */
package ua.com.wl.presentation.screens.cart

sealed class CartState {
    object Empty : CartState()
}
