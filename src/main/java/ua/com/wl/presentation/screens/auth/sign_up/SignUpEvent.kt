/*
 * Defines sign-up events, one per form input: the SMS code, name, email, city id and whether the
 * terms were accepted.
 */
package ua.com.wl.presentation.screens.auth.sign_up

import app.state.ProjectActionState

sealed class SignUpEvent : ProjectActionState() {
    data class SmsCode(val smsCode: String) : SignUpEvent()
    data class Name(val name: String) : SignUpEvent()
    data class Email(val email: String) : SignUpEvent()
    data class City(val cityId: Int) : SignUpEvent()
    data class TermsAccept(val isTermsAccepted: Boolean) : SignUpEvent()
}
