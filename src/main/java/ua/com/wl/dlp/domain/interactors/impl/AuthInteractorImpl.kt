/*
 * Handles the consumer's session over ApiV2. Sign-in and sign-up store the returned token pair in
 * AuthDataStore, and refresh renews it. Server calls go through executeRequest, so failures come
 * back as Result.Error. endSession is the teardown used by logout, account deletion and a refused
 * refresh: it wipes the tokens, the database tables and both proto stores, then announces a
 * SessionEvent.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.ApiV2
import app.repository.AuthRepository
import auth.AuthResponse
import auth.SignResponse
import auth.TokenResponse
import authrequest.AuthRequest
import authrequest.ProviderSignInRequest
import authrequest.ProviderSignUpRequest
import authrequest.RefreshRequest
import authrequest.ResetPasswordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.ErrorsMapper
import responses.SettingsResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.interactors.events.AuthEvents
import ua.com.wl.dlp.domain.interactors.events.AuthEvents.SessionEvent.FallbackType

/** Phone check, SMS code, sign in/up and out; keeps the session tokens in AuthDataStore. */
class AuthInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val apiV2: ApiV2,
    private val database: UployalDatabase,
    private val authDataStore: AuthDataStore,
    private val businessDataStore: BusinessDataStore,
    private val pagingKeysDataStore: PagingKeysDataStore,
) : BaseInteractor<AuthEvents>(errorsMapper), AuthRepository {

    /**
     * This overload only checks the phone and stores nothing.
     */
    override suspend fun signIn(authRequest: AuthRequest): Result<AuthResponse> =
        executeRequest { apiV2.checkPhone(authRequest).result }

    /**
     * Tokens are stored only on Success; an Error leaves the current session in place.
     */
    override suspend fun signIn(authRequest: AuthRequest, appVersion: String?): Result<SignResponse> =
        executeRequest { apiV2.signIn(authRequest).result }.onSuccess { saveSession(it?.token, it?.refreshToken) }

    override suspend fun signUp(authRequest: AuthRequest, appConfigName: String?): Result<SignResponse> =
        executeRequest { apiV2.signUp(authRequest).result }.onSuccess { saveSession(it?.token, it?.refreshToken) }

    /**
     * Provider sign-up returns an error without contacting the server, and provider sign-in below
     * does the same.
     */
    override suspend fun signUpWithProvider(authProvider: ProviderSignUpRequest, token: String?): Result<SignResponse> =
        Result.Error(ApiException("ERROR_PROVIDER_UNSUPPORTED"))

    override suspend fun signInWithProvider(authProvider: ProviderSignInRequest, token: String?): Result<SignResponse> =
        Result.Error(ApiException("ERROR_PROVIDER_UNSUPPORTED"))

    /**
     * A login is available when the phone is not registered; a null login is sent as an empty
     * string.
     */
    override suspend fun isLoginAvailable(login: String?): Result<Boolean> =
        executeRequest { !apiV2.checkPhone(AuthRequest(login.orEmpty())).result.isRegistered }

    /**
     * The result is true only when the server's answer has pushEnabled set to true; null counts as
     * false.
     */
    override suspend fun setNotificationsEnabled(isEnabled: Boolean): Result<Boolean> =
        executeRequest { apiV2.updateSettings(SettingsResponse(isEnabled, null, null)).result.pushEnabled == true }

    /** Signs out on the server (a failure there doesn't keep the session) and forgets the consumer's data. */
    override suspend fun logout(): Result<Boolean> {
        // endSession runs whatever this call returned, so local data is cleared even when the
        // server can't be reached.
        val result = executeRequest { apiV2.signOut().isSuccessful }
        endSession(FallbackType.SIGNED_OUT)
        // A failed sign-out becomes Success(false), so callers never get an Error from logout.
        return if (result is Result.Error) Result.Success(false) else result
    }

    override suspend fun resetPassword(request: ResetPasswordRequest): Result<Boolean> =
        executeRequest { apiV2.sendSmsCode(AuthRequest(request.phone)).isSuccessful }

    /** Checks the stored session with the server. */
    override suspend fun loadCurrentUser(): Result<TokenResponse> =
        executeRequest { apiV2.loadCardsStatus() }.map { TokenResponse(authDataStore.getToken(), authDataStore.getRefreshToken()) }

    /** Renews the session; a refused refresh token ends it. */
    override suspend fun refreshSession(): Result<TokenResponse> {
        // With no stored refresh token, the session ends at once as TOKEN_EXPIRED.
        val refreshToken = authDataStore.getRefreshToken()
            ?: return Result.Error(ApiException("ERROR_JWT_INVALID")).also { endSession(FallbackType.TOKEN_EXPIRED) }
        // Only an error whose message is ERROR_JWT_INVALID ends the session. Other failures, such
        // as a lost connection, keep the tokens for a later try.
        return executeRequest { apiV2.refreshToken(RefreshRequest(refreshToken)).result }
            .onSuccess { saveSession(it?.token, it?.refreshToken) }
            .onError { if (it.message == "ERROR_JWT_INVALID") endSession(FallbackType.TOKEN_EXPIRED) }
    }

    private suspend fun saveSession(token: String?, refreshToken: String?) = authDataStore.saveSession(token, refreshToken)

    /**
     * The order matters. Tokens go first, then tables are cleared off the main thread because Room
     * refuses that call on it. The stores then return to their defaults, and the event goes last
     * so listeners find everything cleared.
     */
    private suspend fun endSession(type: FallbackType) {
        authDataStore.clear()
        withContext(Dispatchers.IO) { database.clearAllTables() }
        pagingKeysDataStore.save(pagingKeysDataStore.defaultValue)
        businessDataStore.save(businessDataStore.defaultValue)
        events.emit(AuthEvents.SessionEvent(type))
    }

    /**
     * The session ends only when the server confirms the deletion.
     */
    override suspend fun deleteAccount(): Result<Boolean> =
        executeRequest { apiV2.deleteProfile().isSuccessful }.onSuccess { endSession(FallbackType.SIGNED_OUT) }
}
