package authrequest

/** Sign-in through an outside account provider (the token is the provider's). */
class ProviderSignInRequest(val provider: String)

class ProviderSignUpRequest(val provider: String, val phone: String?)

/** Asks for a new SMS code (the password-less sign-in's "reset"). */
data class ResetPasswordRequest(val phone: String)
