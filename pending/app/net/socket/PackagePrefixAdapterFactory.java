/*
 * Accepts SSL sockets by their runtime class name against a package prefix, and for an accepted
 * socket builds a CartUiEvent around the socket's OpenSSLSocketImpl ancestor class.
 */
package app.net.socket;

import javax.net.ssl.SSLSocket;

/**
 * Check [sslSocket]'s full classname matches a package prefix.
 */
public final class PackagePrefixAdapterFactory implements LazySocketAdapter.AdapterFactory {
    public final String packagePrefix;

    public PackagePrefixAdapterFactory(String packagePrefix) {
        super();
        this.packagePrefix = packagePrefix;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        com.facebook.appevents.ml.e_2.i(sslSocket, "sslSocket");
        // The runtime class name and the prefix with a dot appended are passed in, not the bare
        // prefix.
        return kotlin.text.k_2.R0(sslSocket.getClass().getName(), packagePrefix + ".", false, 2);
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        com.facebook.appevents.ml.e_2.i(sslSocket, "sslSocket");
        CartUiEvent.Companion factory = CartUiEvent.companion;

        Class socketClass = sslSocket.getClass();

        // Walk up the hierarchy until the OpenSSLSocketImpl class is found
        Class<?> possibleClass = socketClass;
        // Compares simple names only, starting with the socket's own class; a direct subclass of
        // OpenSSLSocketImpl stops after one step up, and climbing past Object yields null and an
        // AssertionError naming the original socket class.
        while (!com.facebook.appevents.ml.e_2.c(possibleClass.getSimpleName(), "OpenSSLSocketImpl")) {
            possibleClass = possibleClass.getSuperclass();
            if (possibleClass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }

        return new CartUiEvent(possibleClass);
    }

}
