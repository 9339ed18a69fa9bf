/*
 * Robolectric tests of the update download against one local BoltServer, which is started before
 * the tests, set to offer version 123 named "1.2.3", and stopped after them. Each test calls
 * install(), which taps through the More tab and polls downloadState until the download ends, then
 * checks the saved file, the server hit counts, the installer intent or the latest toast.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.BoltServer

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    companion object {
        lateinit var server: BoltServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ServerRule.start()
            server.setUpdate(123, "1.2.3")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private val app get() = ServerRule.app
    private val apk get() = File(app.filesDir, "updates/vpnbolt-1.2.3.apk")

    /** Taps the More tab's install button, then runs the main looper until the download has ended. */
    private fun install(): DownloadState {
        val activity = launch()
        activity.await { "[بیشتر]" in it }
        activity.tap("بیشتر")
        activity.await { "[نصب نسخه‌ی ۱.۲.۳]" in it }
        activity.tap("نصب نسخه‌ی ۱.۲.۳")
        // Waits up to 10 s of real time. Each pass runs 100 ms of queued main-looper work, reads
        // the state, then sleeps 10 ms so work off the main thread can advance.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val state = app.tunnelController.downloadState.value
            if (state is ReadyState || state is FailedState) return state
            Thread.sleep(10)
        }
        fail("the download did not end: " + app.tunnelController.downloadState.value)
        // fail() already throws, but Kotlin types it as returning normally, so this throw gives
        // the function an end with no return value.
        throw AssertionError()
    }

    @Test
    fun anUpdateIsDownloadedResumedAfterACutCheckedAndHandedToTheInstaller() {
        val before = server.hits("/files/update.apk")
        // The first /files response stops after 50,000 bytes, so a finished download needs a
        // second request; hence before + 2.
        server.cutNext(50_000)
        assertEquals(ReadyState(apk), install())
        assertEquals(200_000L, apk.length())
        assertEquals(before + 2, server.hits("/files/update.apk"))
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertEquals("content://org.bratavex.vpnbolt.files/updates/vpnbolt-1.2.3.apk", installer.dataString)
    }

    @Test
    fun aDamagedDownloadIsDroppedAndShowsTheFailedMessage() {
        apk.parentFile!!.mkdirs()
        // Puts a 1000-byte file of sevens where the APK is saved. The test expects this file to
        // end in FailedState and be deleted.
        apk.writeBytes(ByteArray(1000) { 7 })
        assertEquals(FailedState(), install())
        assertFalse(apk.exists())
        val message = ShadowToast.getTextOfLatestToast()
        assertEquals(FailedState().toString(), "Failed(message=$message)")
    }
}
