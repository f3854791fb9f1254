/*
 * Groups the two db.a_2 sources that FirebaseTokenWorkerFactory casts to AuthDataStore and
 * ProfileRepository.
 */
package ua.com.wl.data.workers;

public final class AuthProviders {
    public final db.a_2 authStoreProvider;
    public final db.a_2 tokenProvider;

    public AuthProviders(db.a_2 authStoreProvider, db.a_2 tokenProvider) {
        this.authStoreProvider = authStoreProvider;
        this.tokenProvider = tokenProvider;
    }
}
