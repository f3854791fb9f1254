/*
 * Declares a class whose only content is an empty companion object.
 */
package ua.com.wl.presentation.screens.cart

class CartConstants {
    companion object
}
