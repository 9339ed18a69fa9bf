/*
 * Launches MainActivity under Robolectric against a BoltServer and reads the screen as text lines,
 * with the page title first and the four tab buttons last. It covers the bootstrap, first-run
 * onboarding, a blocking status, tab navigation, deep links delivered through newIntent, the join
 * screen, and in-app link handling. Started activities are checked through the shadow
 * application's queue of started intents.
 */
package unnamed

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.bratavex.vpnbolt.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BoltServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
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

        /**
         * The tab buttons in screen order: Home, Servers, Smart, More.
         */
        private val NAV_BAR = listOf("[خانه]", "[سرورها]", "[هوشمند]", "[بیشتر]")
    }

    private val app get() = ServerRule.app
    private val prefs get() = app.getSharedPreferences("app", 0)

    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN), onboarded: Boolean = true) = run {
        // commit writes the flag synchronously, so it is in place before the activity reads it.
        // setup() then runs the activity up to resumed.
        if (onboarded) prefs.edit().putBoolean("onboarding_done", true).commit()
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun MainActivity.showsPage(title: String) = await { it.first() == title }

    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /**
     * Takes the next started intent off the queue, or gives null if none was started.
     */
    private fun startedUri(): String? = shadowOf(app).nextStartedActivity?.dataString

    @Test
    fun launchLoadsTheBootstrapFromTheServerAndShowsTheTabs() {
        val activity = launch().get()
        val lines = activity.await { app.repository.bootstrapFlow.value.displayName == "Bolt (local)" }
        assertEquals(listOf("خانه") + NAV_BAR, lines.take(1) + lines.takeLast(4))
    }

    @Test
    fun onboardingShowsOnTheFirstRunOnlyAndEndsInTheTabs() {
        val first = launch(onboarded = false).get()
        assertEquals(listOf("خوش آمدید", "Bolt (local)", "[شروع]"), first.await { "Bolt (local)" in it })
        first.tap("شروع")
        assertTrue(prefs.getBoolean("onboarding_done", false))
        // Tapping start stores onboarding_done. The next launch with onboarded=false goes straight
        // to the tabs because the flag persists.
        assertEquals(NAV_BAR, first.showsPage("خانه").takeLast(4))

        val next = launch(onboarded = false).get()
        assertEquals(NAV_BAR, next.showsPage("خانه").takeLast(4))
    }

    @Test
    fun aStatusAboveLevelFiveBlocksTheApp() {
        // Level 6 is above five, so the screen shows only the status title and text. The status is
        // reset in finally.
        server.setStatus(6, "تعمیرات", "سرویس تا ساعتی دیگر برمی‌گردد.")
        try {
            val activity = launch().get()
            assertEquals(listOf("تعمیرات", "سرویس تا ساعتی دیگر برمی‌گردد."), activity.await { "تعمیرات" in it })
        } finally {
            server.setStatus(0, "", "")
        }
    }

    @Test
    fun aNavItemShowsItsPageAndBackReturnsHome() {
        val activity = launch().get()
        activity.showsPage("خانه")
        activity.tap("سرورها")
        assertEquals(NAV_BAR, activity.showsPage("سرورها").takeLast(4))
        activity.onBackPressed()
        activity.showsPage("خانه")
    }

    @Test
    fun theTabsReopenOnTheLastTabAfterARoute() {
        val controller = launch()
        val activity = controller.get()
        activity.tap("هوشمند")
        // Tapping the Smart tab sets app.state to 2. After a deep link, back returns to that tab.
        assertEquals(2, app.state)
        controller.newIntent(view("vpnbolt://faq"))
        activity.showsPage("سؤالات متداول")
        activity.onBackPressed()
        activity.showsPage("هوشمند")
    }

    @Test
    fun deepLinksToARunningActivityOpenTheirTabOrRoute() {
        val controller = launch()
        val activity = controller.get()
        activity.showsPage("خانه")
        val links = listOf(
            "/fast" to "سرورها",
            "https://links.example/guide/android" to "راهنما",
            "vpnbolt://nowhere" to "راهنما",
        )
        for ((link, title) in links) {
            controller.newIntent(view(link))
            activity.showsPage(title)
        }
        assertEquals(RouteParams(kind = "fast"), app.currentServer.value)
    }

    @Test
    fun theJoinScreenOpensEachChannelAndLeavesOnceAllAreJoined() {
        server.enforceJoin(true)
        try {
            // Signs in and fetches the session state before launch, so the join screen shows at
            // start.
            val token = runBlocking {
                val token = ServerRule.signIn(server)
                app.session.fetchState()
                token
            }
            val activity = launch().get()
            val lines = activity.await { "[✅ عضو شدم]" in it }
            assertTrue(lines.containsAll(listOf("[📢 کانال اخبار]", "[📢 گروه پشتیبانی]")))

            activity.tap("📢 کانال اخبار")
            assertEquals("tg://resolve?domain=stub_news", startedUri())
            // With checkActivities on, only intents that have a resolver start. The group's https
            // link has the fake browser, and that is the URI started.
            shadowOf(app).checkActivities(true)
            val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
            shadowOf(app.packageManager).addResolveInfoForIntent(view("https://t.me/stub_support_group"), browser)
            activity.tap("📢 گروه پشتیبانی")
            assertEquals("https://t.me/stub_support_group", startedUri())

            server.joinChannel(token, "https://t.me/stub_news")
            server.joinChannel(token, "https://t.me/stub_support_group")
            // Once both channels are joined on the server, the joined button leads to the home
            // tab.
            activity.tap("✅ عضو شدم")
            assertEquals(NAV_BAR, activity.showsPage("خانه").takeLast(4))
        } finally {
            server.enforceJoin(false)
        }
    }

    @Test
    fun inAppLinksOpenTheSiteOrOpenOutside() {
        val activity = launch().get()
        activity.showsPage("خانه")
        // Takes the one LinkHandler from the values remembered in the composition tree.
        val linkHandler = remembered(activity.composition!!.root).filterIsInstance<LinkHandler>().single()

        // A relative path is resolved against the server's base URL.
        linkHandler.handleLink("/about")
        assertEquals(server.baseUrl + "/about", startedUri())
        linkHandler.handleLink("https://example.org/page")
        assertEquals("https://example.org/page", startedUri())
        assertTrue(ShadowToast.shownToastCount() == 0)

        // With no resolver for the page, handleLink shows a toast instead of starting an activity.
        shadowOf(app).checkActivities(true)
        linkHandler.handleLink("https://example.org/page")
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    /** Every value remembered in group's slots. */
    private fun remembered(group: Group): List<Any?> = group.entries.flatMap { if (it is Group) remembered(it) else listOf((it as Slot).value) }
}
