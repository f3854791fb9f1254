/*
 * Blocks the OkHttp call thread on the data store's suspending token read, then forwards the
 * request with a Bearer Authorization header, or unchanged when the token is null or empty.
 */
package app.network;

import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import ua.com.wl.dlp.data.store.AuthDataStore;

/** Adds "Authorization: Bearer <token>" of the stored session to every request (also known as jd.AuthInterceptor). */
public final class AuthInterceptor implements Interceptor {
    private final AuthDataStore authDataStore;

    public AuthInterceptor(AuthDataStore authDataStore) {
        this.authDataStore = authDataStore;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token;
        try {
            // runBlocking waits on this network thread; an interruption is rethrown as
            // IOException, the only checked type intercept may throw.
            token = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> authDataStore.getToken(c));
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (token == null || token.isEmpty()) return chain.proceed(request);
        // header() replaces any Authorization header the request already carried.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
