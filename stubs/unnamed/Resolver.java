/*
 * Stand-in for OkHttp's Dns under the app's name for it; SYSTEM is OkHttp's system resolver.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public interface Resolver extends Dns {
    Resolver SYSTEM = Dns.SYSTEM::lookup;

    @Override
    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
