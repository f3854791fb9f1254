/*
 * Holds a phone number with the sign-in outcome: an auth way when registered, or the number alone
 * otherwise.
 */
package ua.com.wl.presentation.screens.auth.authentication

import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum

sealed class AuthState(val phoneNumber: String) {

    class AuthWayState(phoneNumber: String, val authWay: AuthWayEnum) :
        AuthState(
            phoneNumber
        )

    class PhoneState(phoneNumber: String) : AuthState(phoneNumber)
}
