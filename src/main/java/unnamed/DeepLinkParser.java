/*
 * Turns link strings into route objects. parse accepts three forms: the custom scheme, whose host
 * becomes the first segment; https on an allowed host; and bare absolute paths. splitPath cuts the
 * path into non-empty segments, and normalizeSegments rewrites two shorthand shapes, except for
 * the custom scheme, whose segments are used as given. The first segment then picks the route and
 * the second is its argument, checked against CHANNELS or the two patterns. Any failure gives
 * null.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;

public abstract class DeepLinkParser {
    public static final Set CHANNELS;
    public static final Regex COUNTRY_CODE_PATTERN;
    public static final Regex SLUG_PATTERN;

    public DeepLinkParser() {
        super();
    }

    public static final String extractTelegramHandle(final String s) {
        // The whole string must be a Telegram profile URL whose handle is letters, digits or
        // underscores, with an optional query. Group 1 is that handle, so a handle abc returns
        // @abc, and anything else returns null. The pattern is compiled on every call.
        final Pattern pattern = Pattern.compile("^https://t\\.me/([A-Za-z0-9_]+)(?:\\?.*)?$");
        final Matcher matcher = pattern.matcher(s);
        final MatcherResult result;
        if (!matcher.matches()) {
            result = null;
        }
        else {
            result = new MatcherResult(matcher, s);
        }
        if (result != null) {
            final String handle = result.groupValues().get(1);
            if (handle != null) {
                return "@".concat(handle);
            }
        }
        return null;
    }

    public static final List normalizeSegments(final ArrayList list) {
        // A lone channel name such as [fast] becomes [list, fast], and [app, c, 42] becomes
        // [config, 42]. Any other list is returned unchanged.
        if (list.size() == 1 && DeepLinkParser.CHANNELS.contains(list.get(0))) {
            return StringBuilderOps.listOf(new String[] { "list", (String)list.get(0) });
        }
        if (list.size() == 3 && ObjectsEquality.equal(list.get(0), "app") && ObjectsEquality.equal(list.get(1), "c")) {
            return StringBuilderOps.listOf(new String[] { "config", (String)list.get(2) });
        }
        return list;
    }

    public static final ArrayList splitPath(final String s) {
        // A null path is treated as empty. Empty pieces from leading, trailing or doubled slashes
        // are dropped, so /a//b/ gives [a, b].
        final Iterable split = StringUtils.split(s == null ? "" : s, new char[] { '/' });
        final ArrayList list = new ArrayList();
        final Iterator iterator = split.iterator();
        while (iterator.hasNext()) {
            final Object part = iterator.next();
            if (((String)part).length() > 0) {
                list.add(part);
            }
        }
        return list;
    }

    public static DeepLinkRoute parse(final String s) {
        final Set hosts = HostSet.of("links.example");
        // Dereferences s, so a null input throws NullPointerException before any parsing.
        s.getClass();
        final URI uri;
        try {
            // The trimmed string is parsed, and a URISyntaxException means no route.
            uri = new URI(StringUtils.trim(s).toString());
        }
        catch (URISyntaxException ex) {
            return null;
        }
        final String scheme = uri.getScheme();
        // Lowercasing with Locale.ROOT makes the scheme match regardless of its case or the device
        // locale.
        final String lowerScheme = (scheme != null) ? scheme.toLowerCase(Locale.ROOT) : null;
        List list;
        if (ObjectsEquality.equal(lowerScheme, "vpnbolt")) {
            final String host = uri.getHost();
            list = ListUtils.plus((host != null) ? StringBuilderOps.listOf(host) : EmptySegments.INSTANCE, splitPath(uri.getPath()));
        }
        else if (ObjectsEquality.equal(lowerScheme, "https")) {
            final String host = uri.getHost();
            // The host is lowercased too, and a missing or unlisted host gives null.
            if (!ListUtils.contains(hosts, (host != null) ? host.toLowerCase(Locale.ROOT) : null)) {
                return null;
            }
            list = normalizeSegments(splitPath(uri.getPath()));
        }
        else {
            // only plain absolute paths are accepted without a scheme
            if (lowerScheme != null || uri.getHost() != null || !StringNumbers.startsWith(s, "/", false)) {
                return null;
            }
            list = normalizeSegments(splitPath(uri.getPath()));
        }
        final String head = (String)ListUtils.firstOrNull(list);
        if (head == null) {
            return null;
        }
        // Only the first two segments matter, and any further segments are ignored.
        final String argument = (String)ListUtils.getOrNull(1, list);
        switch (head) {
            default: {
                return null;
            }
            case "smart": {
                return SmartRoute.INSTANCE;
            }
            case "country": {
                if (argument == null || !DeepLinkParser.COUNTRY_CODE_PATTERN.matches(argument)) {
                    return null;
                }
                // A country code must be two ASCII letters in either case and is uppercased, so
                // country/de yields DE.
                return new RouteAction(new RouteParams(13, null, Objects.requireNonNull(argument.toUpperCase(Locale.ROOT)), null, null));
            }
            case "protocol": {
                if (argument == null || !DeepLinkParser.SLUG_PATTERN.matches(argument)) {
                    return null;
                }
                return new RouteAction(new RouteParams(11, null, null, argument, null));
            }
            case "list": {
                if (argument == null || !DeepLinkParser.CHANNELS.contains(argument)) {
                    return null;
                }
                return new RouteAction(new RouteParams(14, argument, null, null, null));
            }
            case "home": {
                return HomeRoute.INSTANCE;
            }
            case "guide": {
                // guide takes an optional argument. None gives GuideRoute, v2ray gives its own
                // route, another slug gives a GuideSlugRoute, and anything else gives null.
                if (argument == null) {
                    return GuideRoute.INSTANCE;
                }
                if (argument.equals("v2ray")) {
                    return V2RayGuideRoute.INSTANCE;
                }
                if (DeepLinkParser.SLUG_PATTERN.matches(argument)) {
                    return new GuideSlugRoute(argument);
                }
                return null;
            }
            case "faq": {
                return FaqRoute.INSTANCE;
            }
            case "operator": {
                if (argument == null || !DeepLinkParser.SLUG_PATTERN.matches(argument)) {
                    return null;
                }
                return new RouteAction(new RouteParams(7, null, null, null, argument));
            }
            case "config": {
                if (argument == null) {
                    return null;
                }
                final Number numberOrNull = StringNumbers.toNumberOrNull(argument);
                // The argument must parse as a number above zero, so config/0 and config/abc give
                // null.
                if (numberOrNull == null || numberOrNull.longValue() <= 0L) {
                    return null;
                }
                return new ConfigRoute(numberOrNull.longValue());
            }
            case "login": {
                return LoginRoute.INSTANCE;
            }
        }
    }

    static {
        CHANNELS = SetFactory.setOf(new String[] { "best", "fast", "stable", "new", "active" });
        // A slug is 1 to 32 lowercase letters, digits, underscores or hyphens, so uppercase slugs
        // are rejected.
        COUNTRY_CODE_PATTERN = new Regex("^[A-Za-z]{2}$");
        SLUG_PATTERN = new Regex("^[a-z0-9_-]{1,32}$");
    }
}
