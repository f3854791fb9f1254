/*
 * Defers building a real SocketAdapter until the factory accepts a socket, then caches that
 * adapter and forwards protocol queries and TLS setup to it. matchesSocket goes straight to the
 * factory. getSelectedProtocol and configureTls both go through getDelegate. With no delegate, the
 * protocol query returns null and configuration does nothing.
 */
package app.net.socket;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Uses [socketAdapterFactory] to create a [SocketAdapter] instance with caching.
 */
public final class LazySocketAdapter implements SocketAdapter {

    public final AdapterFactory factory;
    /**
     * Stays null until a matching socket is seen; in this class only getDelegate writes it, under
     * the instance lock.
     */
    public SocketAdapter delegate;

    public LazySocketAdapter(AdapterFactory socketAdapterFactory) {
        super();
        com.facebook.appevents.ml.e_2.i(socketAdapterFactory, "socketAdapterFactory");
        this.factory = socketAdapterFactory;
    }

    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return factory.matchesSocket(socket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        SocketAdapter delegate = getDelegate(socket);

        return delegate != null
                ? delegate.getSelectedProtocol(socket)
                : null;
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void configureTls(SSLSocket socket, String hostname, List<? extends Protocol> protocols) throws IOException, NoSuchMethodException {
        SocketAdapter delegate = getDelegate(socket);

        if (delegate != null) {
            delegate.configureTls(socket, hostname, protocols);
        }
    }

    public final synchronized SocketAdapter getDelegate(SSLSocket sslSocket) throws NoSuchMethodException {

        // Once a delegate is cached, later sockets reuse it without being matched again, so the
        // first matching socket decides which adapter serves every call.
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            delegate = factory.createAdapter(sslSocket);
        }
        return delegate;
    }

    public interface AdapterFactory {
        boolean matchesSocket(SSLSocket sslSocket);
        SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
    }
}
