/*
 * Wraps an entered phone number as a UI action that the view model collects.
 */
package ua.com.wl.presentation.screens.auth.authentication

import app.state.ProjectActionState

sealed class AuthenticationEvent : ProjectActionState() {
    data class PhoneNumber(val number: String) : AuthenticationEvent()
}
