/*
 * Contract for adapters that match an SSL socket, report support, configure TLS with a hostname
 * and protocol list, and return a selected protocol string.
 */
package app.net.socket;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketAdapter {

    boolean matchesSocket(SSLSocket sslSocket);

    boolean isSupported();

    void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;
}
