package ua.com.wl.presentation.screens.auth

/** What a sign screen's request ends with; the screens add their own. */
abstract class AuthEffect {
    object CodeSent : AuthEffect()
}
