package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DeepLinkParserTest {
    @Test
    public void customSchemeHttpsHostAndBarePathLeadToRoutes() {
        assertEquals(HomeRoute.INSTANCE, DeepLinkParser.parse("vpnbolt://home"));
        assertEquals(SmartRoute.INSTANCE, DeepLinkParser.parse("https://LINKS.example/smart"));
        // The country is upper-cased ("de" becomes "DE") and the list kind defaults to "best". The
        // RouteParams arguments are kind, country, protocol, operator.
        assertEquals(new RouteAction(new RouteParams("best", "DE", "", "")), DeepLinkParser.parse("vpnbolt://country/de"));
        assertEquals(new RouteAction(new RouteParams("best", "", "vless", "")), DeepLinkParser.parse("/protocol/vless"));
        assertEquals(new RouteAction(new RouteParams("best", "", "", "mci")), DeepLinkParser.parse("https://links.example/operator/mci"));
        assertEquals(new ConfigRoute(42), DeepLinkParser.parse("/config/42"));
        assertEquals(GuideRoute.INSTANCE, DeepLinkParser.parse("vpnbolt://guide"));
        assertEquals(V2RayGuideRoute.INSTANCE, DeepLinkParser.parse("vpnbolt://guide/v2ray"));
        // Path segments after the guide slug are ignored.
        assertEquals(new GuideSlugRoute("windows"), DeepLinkParser.parse("/guide/windows/extra"));
        // Surrounding spaces are trimmed before parsing.
        assertEquals(FaqRoute.INSTANCE, DeepLinkParser.parse(" vpnbolt://faq "));
        assertEquals(LoginRoute.INSTANCE, DeepLinkParser.parse("vpnbolt://login"));
    }

    @Test
    public void shorthandsExpandOnlyOutsideTheCustomScheme() {
        assertEquals(new RouteAction(new RouteParams("fast", "", "", "")), DeepLinkParser.parse("https://links.example/fast"));
        assertEquals(new RouteAction(new RouteParams("stable", "", "", "")), DeepLinkParser.parse("/list/stable"));
        // /app/c/7 is a shorthand for config 7.
        assertEquals(new ConfigRoute(7), DeepLinkParser.parse("https://links.example/app/c/7"));
        assertNull(DeepLinkParser.parse("vpnbolt://fast"));
        assertNull(DeepLinkParser.parse("vpnbolt://app/c/7"));
    }

    @Test
    public void foreignHostsBadArgumentsAndUnknownHeadsGiveNoRoute() {
        assertNull(DeepLinkParser.parse("https://evil.example/smart"));
        // Only https is accepted for the web host, so the same path over http gives null.
        assertNull(DeepLinkParser.parse("http://links.example/smart"));
        // A country must be exactly two letters, so three letters or a digit fails.
        assertNull(DeepLinkParser.parse("vpnbolt://country/deu"));
        assertNull(DeepLinkParser.parse("vpnbolt://country/d1"));
        assertNull(DeepLinkParser.parse("vpnbolt://protocol/VLESS"));
        assertNull(DeepLinkParser.parse("vpnbolt://list/cheap"));
        // A config id must be a positive number, so 0 and "abc" fail.
        assertNull(DeepLinkParser.parse("vpnbolt://config/0"));
        assertNull(DeepLinkParser.parse("vpnbolt://config/abc"));
        assertNull(DeepLinkParser.parse("vpnbolt://guide/Bad!"));
        assertNull(DeepLinkParser.parse("vpnbolt://unknown"));
        // A bare path needs its leading slash, and "/" alone names no route.
        assertNull(DeepLinkParser.parse("smart"));
        assertNull(DeepLinkParser.parse("/"));
        assertNull(DeepLinkParser.parse("vpnbolt://home path with spaces"));
    }
}
