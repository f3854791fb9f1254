package client;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** The extra interceptor the HTTP client gets when the build's network flag is set: it logs each call the app makes. */
public final class ContextClient implements Interceptor {
    private final String tag;

    public ContextClient(Context context) {
        this.tag = context.getPackageName();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        Log.d(tag, request.method() + " " + request.url() + " -> " + response.code() + " in "
                + (System.nanoTime() - start) / 1_000_000 + " ms");
        return response;
    }
}
