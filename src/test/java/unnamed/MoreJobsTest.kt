/*
 * Drives MainActivity under Robolectric against one BoltServer started for the whole class. It
 * checks the Smart subscription screen, the More tab's links, the help pages, the version card,
 * the downloads list and the client-app chooser. Each test launches through a deep link or the
 * main intent, taps buttons by label and waits with await until the dumped screen holds the
 * expected lines. Opened links are read from Robolectric's queue of started activities. Network
 * failure is made by pointing the API's base URLs at a port with no listener.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.bratavex.vpnbolt.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BoltServer

/** The Smart and More tabs, the help pages, the client-app chooser and the downloads page, through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MoreJobsTest {
    /**
     * Every test in the class shares this server, so a test that changes its state undoes the
     * change in a finally block.
     */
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

    /**
     * A getter rather than a stored value, because Robolectric gives each test a new application
     * object.
     */
    private val app get() = ServerRule.app

    /**
     * Waits until every given text is among the screen's trimmed lines, in any order, and returns
     * those lines; bracketed texts are buttons as the dump shows them.
     */
    private fun MainActivity.shows(vararg texts: String) = await { it.containsAll(texts.toList()) }

    /**
     * Each call takes the next started intent off the shadow's queue, so repeated calls see
     * successive launches; it returns null when nothing was started.
     */
    private fun startedUri(): String? = shadowOf(app).nextStartedActivity?.dataString

    @Test
    fun smartAsksToSignInThenShowsTheSubscriptionAndItsActionsWork() {
        val activity = launch("vpnbolt://smart")
        activity.shows("هنوز وارد نشده\u200cاید", "[ورود با تلگرام]")
        // Signing in after launch and then using the token from a second install id gives the
        // account two devices, which is why the card below reads 2 of 3.
        ServerRule.useOnAnotherDevice(server, runBlocking { ServerRule.signIn(server) })
        val card = activity.shows("✅ فعال", "۳۰ روز اعتبار", "دستگاه\u200cها: ۲ از ۳", "مصرف: ۱.۲ GB / ۵۰ GB")
        // single fails if the card has no subscription link line or more than one.
        val link = card.single { it.startsWith("https://sub.example.invalid/s/") }

        activity.tap("کپی لینک اشتراک")
        assertEquals(link, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        activity.tap("کد QR")
        // The QR line is matched by its prefix and by ending with the same link the card showed.
        activity.await { lines -> lines.any { it.startsWith("QR ") && it.endsWith(": $link") } }
        activity.tap("🔄 تمدید در ربات")
        assertEquals("tg://resolve?domain=stub_login_bot", startedUri())
        activity.tap("📱 تغییر دستگاه\u200cها")
        // Changing devices drops the count from 2 to 1 on the same screen.
        activity.shows("دستگاه\u200cها: ۱ از ۳")
    }

    @Test
    fun smartTellsAFailedLoadAndRetriesAFailedResetIsToldAndAnUnknownSessionAsksToSignIn() {
        ServerRule.useOnAnotherDevice(server, runBlocking { ServerRule.signIn(server) })
        // baseUrls is writable; the saved list restores the reachable server between the failure
        // phases.
        val api = app.repository.api
        val online = api.baseUrls
        // Port 1 on loopback has no listener here, so every request fails with a network error.
        api.baseUrls = listOf("http://127.0.0.1:1")
        val activity = launch("vpnbolt://smart")
        activity.shows(Messages.NETWORK_ERROR, "[تلاش دوباره]")
        api.baseUrls = online
        activity.tap("تلاش دوباره")
        activity.shows("دستگاه\u200cها: ۲ از ۳")

        api.baseUrls = listOf("http://127.0.0.1:1")
        activity.tap("📱 تغییر دستگاه\u200cها")
        // A failed reset only shows a toast; the card checked next must keep its earlier count.
        activity.await { ShadowToast.getTextOfLatestToast() == Messages.NETWORK_ERROR }
        activity.shows("دستگاه\u200cها: ۲ از ۳")

        api.baseUrls = online
        runBlocking { api.logout() }
        // Going home first makes the later smart link a fresh visit, so the screen loads again
        // after the logout.
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vpnbolt://home")))
        activity.await { it.first() == "خانه" }
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vpnbolt://smart")))
        activity.shows("[ورود با تلگرام]")
    }

    @Test
    fun moreOpensTheBotAndTheChannelInTelegramAndTheWebsite() {
        val activity = launch()
        activity.tap("بیشتر")
        activity.shows("[ربات تلگرام]", "[کانال اخبار]", "[وب\u200cسایت VPN BOLT]")
        activity.tap("ربات تلگرام")
        assertEquals("tg://resolve?domain=stub_login_bot", startedUri())
        activity.tap("کانال اخبار")
        assertEquals("tg://resolve?domain=stub_news", startedUri())
        activity.tap("وب\u200cسایت VPN BOLT")
        // The website button opens the server's own base URL with a trailing slash.
        assertEquals(server.baseUrl + "/", startedUri())
    }

    @Test
    fun privacyAndSourcesShowsTheHelpPagesUntilBackAndOpensThem() {
        val activity = launch()
        activity.tap("بیشتر")
        activity.tap("حریم خصوصی و منابع")
        activity.shows("حریم خصوصی و منابع", "[سؤالات متداول ←]", "[راهنماها ←]", "[راهنمای v2ray ←]", "[وب\u200cسایت VPN BOLT]")
        activity.onBackPressed()
        // Back returns to More: its bot button is back and the help page's FAQ button is gone.
        activity.await { "[ربات تلگرام]" in it && "[سؤالات متداول ←]" !in it }
        activity.tap("حریم خصوصی و منابع")
        activity.tap("راهنمای v2ray ←")
        activity.shows("راهنمای v2ray", "درباره ما")
    }

    @Test
    fun theVersionCardChecksTheBootstrapAgainForAnUpdate() {
        val activity = launch()
        activity.tap("بیشتر")
        activity.shows("نسخه\u200cی اپ", "۱.۲.۲", "از آخرین نسخه استفاده می\u200cکنید.")
        activity.tap("بررسی به\u200cروزرسانی")
        // With no update on offer, the check answers with a toast equal to the card's status line.
        activity.await { ShadowToast.getTextOfLatestToast() == "از آخرین نسخه استفاده می\u200cکنید." }
        // From here the server offers version 1.3.0 with code 130; clearUpdate in finally removes
        // the offer even if the check fails, since the server outlives this test.
        server.setUpdate(130, "1.3.0")
        try {
            activity.tap("بررسی به\u200cروزرسانی")
            activity.shows("[نصب نسخه\u200cی ۱.۳.۰]")
        } finally {
            server.clearUpdate()
        }
    }

    @Test
    fun helpPagesShowTheServersContentAndTheStoredCopyWhenItIsDown() {
        val activity = launch("vpnbolt://faq")
        activity.shows("سؤالات متداول", "چرا سرور وصل نمی\u200cشود؟", "سرور دیگری از همان کشور را امتحان کنید.")
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vpnbolt://guide")))
        activity.shows("راهنماها", "[راهنمای iOS ←]")
        activity.tap("راهنمای اندروید ←")
        activity.shows("راهنما", "راهنمای اندروید", "برنامه را نصب کنید و لینک را وارد کنید.")
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vpnbolt://guide/v2ray")))
        activity.shows("راهنمای v2ray", "درباره ما", "این متن نمونه\u200cی سرور محلی است.")

        // With the API unreachable, the FAQ link must still show content.
        app.repository.api.baseUrls = listOf("http://127.0.0.1:1")
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vpnbolt://faq")))
        activity.shows("سؤالات متداول", "اسمارت چیست؟")
    }

    @Test
    fun aHelpPageWithoutContentOrStoredCopySaysSoAndAnUnknownGuideIsNotFound() {
        val api = app.repository.api
        val online = api.baseUrls
        // The failure starts before launch, so this fresh app has no stored FAQ and shows the
        // network error beside the title.
        api.baseUrls = listOf("http://127.0.0.1:1")
        val activity = launch("vpnbolt://faq")
        activity.shows("سؤالات متداول", Messages.NETWORK_ERROR)
        api.baseUrls = online
        // A guide id the server has no page for gets the not-found text.
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("vpnbolt://guide/windows")))
        activity.shows("راهنما", "این راهنما پیدا نشد.")
    }

    @Test
    fun theDownloadsListTheClientAppsByCategoryAndOpenTheChosenOne() {
        val activity = launch()
        activity.tap("بیشتر")
        val lines = activity.shows("دانلودها", "[NekoBox]", "سایر سیستم\u200cعامل\u200cها", "[Streisand]")
        assertEquals(listOf("دانلود برای اندروید", "[v2rayNG]", "[NekoBox]"), lines.subList(lines.indexOf("دانلود برای اندروید"), lines.indexOf("[NekoBox]") + 1))
        // The line just above Streisand is its category heading.
        assertEquals("iOS", lines[lines.indexOf("[Streisand]") - 1])
        activity.tap("NekoBox")
        assertEquals("https://apps.example.invalid/nekobox", startedUri())
    }

    @Test
    fun theClientAppChooserOpensTheChosenApp() {
        val activity = launch("vpnbolt://guide/v2ray")
        // The guide page itself groups the apps under platform headings.
        activity.shows("برای وصل شدن به سرورها یک اپ لازم است. یکی از این دو را انتخاب کنید.", "اندروید", "[NekoBox]", "iOS")
        activity.tap("Streisand")
        assertEquals("https://apps.example.invalid/streisand", startedUri())
    }
}
