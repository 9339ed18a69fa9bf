/*
 * Drives MainActivity against one BoltServer for the class, checking the home previews, the full
 * server lists, the filters, locked servers, the config screen, votes and the ad slot. Screens are
 * read through their dumped lines. Navigation is checked by reading the current route out of the
 * composition's remembered values. The server's failure setting and hit counters are shared across
 * tests, so failures are switched off in finally blocks and counts are compared with a value read
 * at the test's start.
 */
package unnamed

import android.content.ClipboardManager
import org.bratavex.vpnbolt.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.BoltServer

/** The server lists, the filter, the config screen, votes and ads, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ServersTest {
    companion object {
        lateinit var server: BoltServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ServerRule.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private val app get() = ServerRule.app

    private fun MainActivity.shows(vararg lines: String) = await { it.containsAll(lines.toList()) }

    /**
     * Walks the composition's slot tree depth first, recursing into groups and collecting each
     * slot's value. It then takes the first LinkHandler and returns its controller's current
     * route, or null when there is no destination.
     */
    private fun MainActivity.route(): Any? {
        fun remembered(group: Group): List<Any?> = group.entries.flatMap { if (it is Group) remembered(it) else listOf((it as Slot).value) }
        val linkHandler = remembered(composition!!.root).filterIsInstance<LinkHandler>().first()
        return linkHandler.navigator.controller.currentDestination()?.impl?.route
    }

    /** Home's first list, once loaded. */
    private fun MainActivity.bestList(): List<String> {
        // Takes the lines from the first-list heading up to, but not including, the next heading.
        fun best(lines: List<String>) = lines.subList(lines.indexOf("بهترین‌ها"), maxOf(lines.indexOf("سریع‌ترین‌ها"), 0))
        // The && checks that the second heading exists before best runs, and waiting for Finland 1
        // inside the section means the list has loaded, not just its heading.
        return best(await { "سریع‌ترین‌ها" in it && "[Finland 1]" in best(it) })
    }

    @Test
    fun homePreviewsEachListAndServersShowsTheWholeListPageByPageOrTheEmptyText() {
        val activity = launch()
        val best = activity.bestList()
        // Keeps bracketed server buttons and drops the location markers, which start with the pin,
        // and the discount button, leaving the three previews in order.
        assertEquals(listOf("[Germany 1]", "[Netherlands 1]", "[Finland 1]"), best.filter { !it.startsWith("[📍") && it.startsWith("[") }.minus("[تخفیف اشتراک اسمارت]"))

        activity.tap("سرورها")
        activity.shows(
            "[⭐ Germany 1]", "[🔒 Germany 2]", "[Netherlands 1]", "[🔒 Netherlands 2]", "[Finland 1]",
            "[🔒 Finland 2]", "[Turkey 1]", "[🔒 Turkey 2]",
        )

        // A country code with no servers yields the empty-list text.
        val empty = launch("vpnbolt://country/xx")
        empty.shows("فعلاً کانفیگی در این بخش نیست. کمی بعد سر بزنید یا کانکشن هوشمند را بگیرید.")
    }

    @Test
    fun aListThatFailsToLoadOffersToTryAgain() {
        // The server answers with status 522 until the finally call with 0 resets it, and that
        // call runs even if the launch check throws.
        server.failNext(522, 1000)
        val activity = try {
            launch().also { it.shows("به سرور وصل نشدیم", "[تلاش دوباره]") }
        } finally {
            server.failNext(522, 0)
        }
        activity.tap("تلاش دوباره")
        activity.shows("[Germany 1]")
    }

    @Test
    fun signedOutLockedServersAndTheLockBlockOpenTheLogin() {
        val activity = launch("vpnbolt://country/de")
        activity.shows("[🔒 Germany 2]", "🔒 ۱ سرور قفل‌دار")
        activity.tap("🔒 Germany 2")
        // Tapping a locked server while signed out routes to login.
        assertEquals("login", activity.route())
        activity.onBackPressed()
        activity.shows("[ورود با تلگرام]")
        activity.tap("ورود با تلگرام")
        assertEquals("login", activity.route())
    }

    @Test
    fun aCountryLinkArrivesFilteredTheFilterSheetNarrowsTheListAndAProtocolLinkFindsItsServers() {
        val activity = launch("vpnbolt://country/fi")
        activity.shows("[کشور: FI]", "[⭐ Finland 1]", "[🔒 Finland 2]")
        activity.tap("پروتکل")
        activity.tap("VMess")
        // Choosing VMess drops locked Finland 2 while the country filter stays.
        activity.await { "[پروتکل: VMess]" in it && "[⭐ Finland 1]" in it && "[🔒 Finland 2]" !in it }
        activity.tap("کشور")
        activity.tap("DE")
        // Switching the country to DE leaves only Germany 2, with no Finland or Germany 1 lines.
        activity.await { "[🔒 Germany 2]" in it && it.none { line -> "Germany 1" in line || "Finland" in line } }
        // The app keeps the chosen filter as currentServer.
        assertEquals(RouteParams(country = "DE", protocol = "VMess"), app.currentServer.value)
        // A protocol link sets the protocol filter as written in the link and lists servers from
        // several countries.
        launch("vpnbolt://protocol/vmess").shows("[پروتکل: vmess]", "[🔒 Germany 2]", "[Finland 1]", "[🔒 Turkey 2]")
    }

    @Test
    fun aServerOpensItsTestResultsItsConnectCardAndItsVotePrompt() {
        val activity = launch()
        activity.shows("[Germany 1]")
        activity.tap("Germany 1")
        assertEquals("config/{id}", activity.route())
        activity.shows(
            "🇩🇪", "Germany 1", "🟢 فعال", "۹۵", "سرعت", "۴۸ Mbps", "کشور: DE، Frankfurt", "شبکه: MCI",
            "آخرین تست: ۱۰ دقیقه پیش", "✅ Shecan", "❌ Google", "✅ اتصال", "❌ HTTPS", "این سرور برای شما کار کرد؟",
        )
        activity.tap("v2rayNG")
        val link = "vless://11111111-0000-4000-8000-000000000101@127.0.0.1:8443?security=tls&type=ws#DE-1"
        // Waits for a started activity without consuming it, then takes it off the queue.
        val opened = activity.await { shadowOf(app).peekNextStartedActivity() != null }.let { shadowOf(app).nextStartedActivity }
        // The config link must reach the v2rayng package as the intent's data.
        assertEquals(link to "v2rayng", opened.dataString to opened.`package`)
        activity.tap("کپی کانفیگ")
        activity.await { app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text == link }
        activity.tap("کد QR")
        // The backreference forces both sizes to be equal, so a line such as QR 25×25 followed by
        // the link passes while 25×30 does not.
        assertTrue(activity.await { lines -> lines.any { it.startsWith("QR ") } }.any { it.matches(Regex("QR (\\d+)×\\1: .*")) && it.endsWith(link) })
        activity.tap("👍 ۰")
        // One vote per user: the second tap moves the vote from up to down, giving counts of 0 and
        // 1.
        activity.shows("[👍 ۱]", "[👎 ۰]")
        activity.tap("👎 ۰")
        activity.shows("[👍 ۰]", "[👎 ۱]")
    }

    @Test
    fun aClientAppOnAServerCardOfAFreshInstallOpensTheConfig() {
        val activity = launch()
        activity.tap("سرورها")
        activity.shows("[⭐ Germany 1]")
        activity.tap("v2rayNG")
        val opened = activity.await { shadowOf(app).peekNextStartedActivity() != null }.let { shadowOf(app).nextStartedActivity }
        assertEquals("vless://11111111-0000-4000-8000-000000000101@127.0.0.1:8443?security=tls&type=ws#DE-1" to "v2rayng", opened.dataString to opened.`package`)
    }

    @Test
    fun theAdAfterTheFirstServerOpensItsLinkAndIsMarkedSeenOnce() {
        // The shared server counts hits across tests, so the test compares against the count read
        // before launch.
        val seen = server.hits("/api/app/v1/ad/seen")
        val activity = launch()
        val best = activity.bestList()
        val ad = best[best.indexOf("[📍 DE]") + 1]
        // The ad sits right after the first server's location marker, just above Netherlands 1.
        assertEquals(best.indexOf("[Netherlands 1]") - 1, best.indexOf(ad))
        activity.await { server.hits("/api/app/v1/ad/seen") == seen + 1 }
        // The ad is tapped by its label without the brackets the dump adds.
        activity.tap(ad.trim('[', ']'))
        assertEquals("https://t.me/stub_news", shadowOf(app).nextStartedActivity?.dataString)
        activity.shows("[Germany 3]")
        // Tapping the ad and reloading do not report it as seen a second time.
        assertEquals(seen + 1, server.hits("/api/app/v1/ad/seen"))
    }

    @Test
    fun onlyLockedServersPutTheLockBlockFirstAndSigningInOpensThem() {
        // Set before launch, so the list opens filtered to DE and VMess, whose only result is
        // locked Germany 2.
        app.currentServer.value = RouteParams(country = "DE", protocol = "VMess")
        val activity = launch()
        activity.tap("سرورها")
        val lines = activity.shows("[🔒 Germany 2]", "[ورود با تلگرام]")
        // When every server is locked, the sign-in block comes above them.
        assertTrue(lines.indexOf("[ورود با تلگرام]") < lines.indexOf("[🔒 Germany 2]"))
        kotlinx.coroutines.runBlocking { ServerRule.signIn(server) }
        // Signing in unlocks Germany 2 on the open screen without a relaunch.
        activity.await { "[⭐ Germany 2]" in it && "[ورود با تلگرام]" !in it }
    }

    @Test
    fun theStoredFirstPageShowsWhileTheServerIsDownAndAVoteFromTheListCounts() {
        // The first launch loads the list while the server works, leaving a copy for the next
        // launch.
        launch().bestList()
        server.failNext(522, 1000)
        try {
            val best = launch().bestList()
            // With the server failing, the second launch shows that copy and not the error.
            assertFalse("به سرور وصل نشدیم" in best)
        } finally {
            server.failNext(522, 0)
        }
        app.currentServer.value = RouteParams(country = "NL")
        val activity = launch()
        activity.tap("سرورها")
        activity.shows("[⭐ Netherlands 1]")
        // A vote from the list card counts like one from the config screen.
        activity.tap("👍")
        activity.shows("[👍 ۱]", "[👎 ۰]")
    }
}
