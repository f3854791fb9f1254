/*
 * Declares the authentication operations as Kotlin suspend functions seen from Java. Each takes a
 * Continuation and returns either its Result or the coroutine suspension marker, so a caller must
 * run in Kotlin coroutine code or drive the continuation itself. The repository also publishes
 * AuthEvents through the EventPublisher it extends.
 */
package app.repository;

import authrequest.AuthRequest;
import authrequest.ProviderSignInRequest;
import authrequest.ProviderSignUpRequest;
import authrequest.ResetPasswordRequest;
import auth.AuthResponse;
import auth.SignResponse;
import auth.TokenResponse;

import kotlin.coroutines.Continuation;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.events.AuthEvents;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;

public interface AuthRepository extends EventPublisher<AuthEvents> {

    Object signIn(AuthRequest authRequest, Continuation<? super Result<AuthResponse>> c);

    /**
     * This signIn overload also sends an app version and yields a SignResponse rather than an
     * AuthResponse. The two overloads differ only in that extra String and in the result type.
     */
    Object signIn(AuthRequest authRequest, String appVersion, Continuation<? super Result<SignResponse>> c);

    Object signUp(AuthRequest authRequest, String appConfigName, Continuation<? super Result<SignResponse>> c);


    Object signUpWithProvider(ProviderSignUpRequest authProvider, String token, Continuation<? super Result<SignResponse>> c);


    Object signInWithProvider(ProviderSignInRequest authProvider, String token, Continuation<? super Result<SignResponse>> c);


    Object isLoginAvailable(String login, Continuation<? super Result<Boolean>> c);


    Object setNotificationsEnabled(boolean isEnabled, Continuation<? super Result<Boolean>> c);


    Object logout(Continuation<? super Result<Boolean>> c);


    Object resetPassword(ResetPasswordRequest request, Continuation<? super Result<Boolean>> c);


    Object loadCurrentUser(Continuation<? super Result<TokenResponse>> c);


    Object refreshSession(Continuation<? super Result<TokenResponse>> c);

    /** Deletes the consumer's account on the server and ends the session. */
    Object deleteAccount(Continuation<? super Result<Boolean>> c);


    // Applies the Kotlin default arguments selected by the mask bits.
    final class DefaultImpls {
        /**
         * Bit 1 of mask stands for isEnabled; when it is set, the passed value is ignored and true
         * is used. For example, mask 1 with isEnabled false still enables notifications. The
         * marker argument is never read.
         */
        public static Object setNotificationsEnabled$default(AuthRepository repository, boolean isEnabled,
                Continuation continuation, int mask, Object marker) {
            return repository.setNotificationsEnabled((mask & 1) != 0 ? true : isEnabled, continuation);
        }
    }

}
