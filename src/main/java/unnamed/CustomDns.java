/*
 * Resolves hostnames, letting a chosen set of hosts answer with fixed IP addresses. setHostnames
 * and setAddresses each build a fresh collection and publish it through a volatile field, so
 * lookup always sees a whole list. Unlisted hosts, and every host while no addresses are set, go
 * straight to the system resolver.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.Dns;

public final class CustomDns implements Dns {
    public static final PatternHolder ipv4Pattern = new PatternHolder("^\\d{1,3}(\\.\\d{1,3}){3}$");

    public final Dns delegate = Dns.SYSTEM;
    public volatile Set hostnames = NoElementsSet.INSTANCE;
    public volatile List configuredAddresses = NoElementsList.INSTANCE;
    public volatile boolean prioritizeIpv6 = false;

    // For configured hosts the fixed addresses are merged with the usable resolved ones.
    @Override
    public List lookup(String hostname) throws UnknownHostException {
        hostname.getClass();
        // Read once, so a concurrent setAddresses cannot swap the list between the emptiness check
        // and the return.
        List configured = this.configuredAddresses;
        // Lower-casing with Locale.ROOT matches what setHostnames stores, so "MyHost" finds
        // "myhost".
        if (!configured.isEmpty() && this.hostnames.contains(hostname.toLowerCase(Locale.ROOT))) {
            List extra;
            try {
                Iterable addresses = this.delegate.lookup(hostname);
                List destination = new ArrayList();
                for (Object element : addresses) {
                    if (ObjectsEquality.isUsable((InetAddress) element)) {
                        destination.add(element);
                    }
                }
                extra = destination;
            } catch (UnknownHostException e) {
                extra = NoElementsList.INSTANCE;
            }
            if (!extra.isEmpty()) {
                // With the flag set, configured addresses come first, otherwise resolved ones do:
                // resolved [a] and configured [b] give [a, b].
                return ListUtils.toList(this.prioritizeIpv6
                        ? ListUtils.plus(configured, extra)
                        : ListUtils.plus(extra, configured));
            }
            return configured;
        }
        return this.delegate.lookup(hostname);
    }

    public final void setAddresses(List addresses) {
        List parsed = new ArrayList();
        for (Object item : addresses) {
            String raw = (String) item;
            // A null entry throws NullPointerException and aborts the whole update, so the old
            // list stays in place.
            raw.getClass();
            String trimmed = StringUtils.trim(raw).toString();
            boolean literal = ipv4Pattern.matches(trimmed);
            // Only strings that look like literals reach getByName, so a name such as "db.local"
            // is skipped and never resolved.
            if (!literal && StringUtils.contains(trimmed, ':')) {
                // an IPv6 literal may only hold letters, digits, ':' and '.'
                literal = true;
                for (int i = 0; i < trimmed.length(); i++) {
                    char ch = trimmed.charAt(i);
                    if (!Character.isLetterOrDigit(ch) && ch != ':' && ch != '.') {
                        literal = false;
                        break;
                    }
                }
            }
            InetAddress address = null;
            if (literal) {
                try {
                    address = InetAddress.getByName(trimmed);
                } catch (Throwable e) {
                    address = null;
                }
            }
            if (address != null) {
                parsed.add(address);
            }
        }
        List usable = new ArrayList();
        for (Object element : parsed) {
            if (ObjectsEquality.isUsable((InetAddress) element)) {
                usable.add(element);
            }
        }
        // Replaces the old list wholesale; input with no usable literal leaves it empty, which
        // turns off the override in lookup.
        this.configuredAddresses = ListUtils.toList(usable);
    }

    public final void setHostnames(ArrayList hosts) {
        List collection = new ArrayList(CollectionUtils.collectionSizeOrDefault(hosts, 10));
        for (Object item : hosts) {
            String host = ((String) item).toLowerCase(Locale.ROOT);
            host.getClass();
            collection.add(host);
        }
        // Names that differ only in case collapse into one entry.
        this.hostnames = ListUtils.toSet(collection);
    }
}
