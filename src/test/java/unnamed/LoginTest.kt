/*
 * Drives the login flow in MainActivity against a BoltServer. The tests read the screen as text
 * lines, where buttons appear in brackets, and tap by label. The main looper's clock is advanced
 * by hand so the code countdown and the status polls run. The server is used to approve, deny or
 * expire codes, to fail requests, and to stop and restart, while the tests check the token stored
 * in app.session.
 */
package unnamed

import android.content.ClipboardManager
import android.os.Looper
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.bratavex.vpnbolt.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BoltServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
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

    /**
     * Passes once every given text is among the screen's lines.
     */
    private fun MainActivity.await(vararg texts: String) = await { lines -> texts.all { it in lines } }

    /** The More tab, once the tabs show (a stored session is checked first). */
    private fun MainActivity.moreTab() {
        await("[بیشتر]")
        tap("بیشتر")
    }

    /**
     * Moves Robolectric's main looper clock forward, running delayed work such as countdown ticks
     * and status polls.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The More tab's login button, then the code as the screen shows it. */
    private fun MainActivity.openLogin(): String {
        moreTab()
        await("هنوز وارد نشده‌اید", "[ورود با تلگرام]")
        tap("ورود با تلگرام")
        await("[کپی کد]")
        // The code is read from the server. The screen's grouped form is checked separately
        // through shown.
        return server.lastLoginCode!!
    }

    /**
     * Splits the code into groups of four and localizes the digits. "12345678" becomes "1234 5678"
     * before localizing, then gets brackets as a button label.
     */
    private fun shown(code: String) = "[" + TextFormat.localizeDigits(code.chunked(4).joinToString(" ")) + "]"

    @Test
    fun signedOutTheMoreTabOpensTheLoginCodeToCopyOrSendToTheBot() {
        // A 125-second lifetime shows as 2:05, and one advanced second later as 2:04.
        server.setLoginLifetime(125)
        try {
            val activity = launch()
            val code = activity.openLogin()
            activity.await(shown(code), "اعتبار کد: ۲:۰۵")
            advance(1)
            activity.await("اعتبار کد: ۲:۰۴")

            activity.tap("کپی کد")
            val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
            assertEquals("VPN BOLT", clip.description.label)
            assertEquals(code, clip.getItemAt(0).text)
            assertEquals("کد کپی شد", ShadowToast.getTextOfLatestToast())

            activity.tap("ورود با یک لمس در تلگرام")
            assertEquals("tg://resolve?domain=stub_login_bot&start=$code", shadowOf(app).nextStartedActivity.dataString)
        } finally {
            server.setLoginLifetime(300)
        }
    }

    @Test
    fun theBotsApprovalSavesTheTokenAndTheCardShowsSignedIn() {
        val activity = launch()
        val token = server.approve(activity.openLogin())
        // Two seconds let a status poll see the approval.
        advance(2)
        activity.await("بیشتر", "✅ وارد شده‌اید", "[خروج از حساب]")
        assertEquals(token, app.session.storage.token)
    }

    @Test
    fun aDeniedOrExpiredCodeOffersAFreshOneAndADownServerARetry() {
        val activity = launch()
        val denied = activity.openLogin()
        server.deny(denied)
        advance(2)
        activity.await("🚫 درخواست ورود رد شد.", "[گرفتن کد تازه]")

        // A 3-second lifetime lets the fresh code expire after advance(3).
        server.setLoginLifetime(3)
        try {
            activity.tap("گرفتن کد تازه")
            activity.await("[کپی کد]")
            assertNotEquals(denied, server.lastLoginCode)
            advance(3)
            activity.await("اعتبار کد تمام شد.", "[گرفتن کد تازه]")

            // With the server down, requesting a fresh code shows the network error and a retry
            // button.
            server.stop()
            activity.tap("گرفتن کد تازه")
            activity.await(Messages.NETWORK_ERROR, "[تلاش دوباره]")
        } finally {
            // Restarts on the same port so the client's base URL stays valid for the retry below.
            server.start(server.port)
            server.setLoginLifetime(300)
        }
        activity.tap("تلاش دوباره")
        activity.await("[کپی کد]")
        activity.await(shown(server.lastLoginCode!!))
    }

    @Test
    fun failedStatusPollsShowAWeakConnectionUntilOneAnswers() {
        val activity = launch()
        activity.openLogin()
        val weak = "اتصال ضعیف است؛ دوباره تلاش می‌کنیم…"
        server.stop()
        try {
            // Polls fail while the server is stopped. After the restart, the next poll removes the
            // weak-connection line and the code stays on screen.
            advance(2)
            activity.await(weak)
        } finally {
            server.start(server.port)
        }
        advance(2)
        activity.await { weak !in it && "[کپی کد]" in it }
    }

    @Test
    fun signingOutTellsTheServerAndClearsTheToken() {
        val token = runBlocking { ServerRule.signIn(server) }
        val activity = launch()
        activity.moreTab()
        activity.await("✅ وارد شده‌اید")
        activity.tap("خروج از حساب")
        activity.await("هنوز وارد نشده‌اید", "[ورود با تلگرام]")
        // Signing out clears the stored token and deletes session.bin from the no-backup
        // directory.
        assertNull(app.session.storage.token)
        assertFalse(File(app.noBackupFilesDir, "session.bin").exists())
        // joinChannel returning false shows the server no longer accepts the old token.
        assertFalse(server.joinChannel(token, "https://t.me/stub_news"))
    }

    @Test
    fun theTokenSurvivesARestartOfTheApp() {
        val token = runBlocking { ServerRule.signIn(server) }
        // Running onCreate again acts as a restart, and the token must be read back from storage.
        app.onCreate()
        assertEquals(token, app.session.storage.token)
        val activity = launch()
        activity.moreTab()
        activity.await("✅ وارد شده‌اید")
    }

    @Test
    fun aCodeRequestTheServerRefusesShowsItsMessage() {
        val activity = launch()
        activity.moreTab()
        activity.await("[ورود با تلگرام]")
        // 100 queued failures outlast any retries. failNext(0, 0) clears them in finally.
        server.failNext(503, 100)
        try {
            activity.tap("ورود با تلگرام")
            activity.await("خطایی رخ داد", "[تلاش دوباره]")
        } finally {
            server.failNext(0, 0)
        }
    }
}
