/*
 * Defines the sign-up authentication effects, currently only a single Default.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import ua.com.wl.presentation.screens.auth.AuthEffect

sealed class SignUpEffect : AuthEffect() {
    object Default : SignUpEffect()
}
