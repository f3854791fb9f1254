/*
 * Defines sign-in events; the only one carries the entered SMS code.
 */
package ua.com.wl.presentation.screens.auth.sign_in

import app.state.ProjectActionState

sealed class SignInEvent : ProjectActionState() {
    data class SmsCode(val smsCode: String) : SignInEvent()
}
