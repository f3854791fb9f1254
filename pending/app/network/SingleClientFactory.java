/*
 * Hands back the single client given at construction for whatever is passed to a.
 */
package app.network;

import okhttp3.d;
import okhttp3.m_2;

public final class SingleClientFactory implements m_2.b_2 {

    public final m_2 client;

    public SingleClientFactory(okhttp3.m_2 client) {
        this.client = client;
    }

    @Override
    public final okhttp3.m_2 a(d request) {
        return client;
    }
}
