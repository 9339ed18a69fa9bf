/*
 * Shared through INSTANCE and keeps no state, so every caller gets a direct connection.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * A [ProxySelector] that selects [Proxy.NO_PROXY] for every URI.
 */
public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    /**
     * Failures are ignored because no proxy is ever chosen that could be marked as failed.
     */
    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        // nothing
    }

    @Override
    public List<Proxy> select(URI uri) {
        if (uri != null) {
            return ListFactory.of(Proxy.NO_PROXY);
        }
        // A null uri is reported through Checks.fail instead of being answered with a list.
        Checks.fail("uri must not be null");
        return null;
    }
}
