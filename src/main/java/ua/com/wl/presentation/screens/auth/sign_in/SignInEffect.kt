/*
 * Defines the sign-in authentication effects, currently only a single Default.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import ua.com.wl.presentation.screens.auth.AuthEffect

sealed class SignInEffect : AuthEffect() {
    object Default : SignInEffect()
}
