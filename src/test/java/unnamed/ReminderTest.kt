/*
 * Checks that starting the app, with no test action, schedules the reminder as unique WorkManager
 * work whose worker posts one notification on Reminders' channel, with a tap that opens
 * MainActivity.
 */
package unnamed

import android.app.NotificationManager
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @Test
    fun theAppSchedulesTheReminderAndItsWorkerPostsTheNotification() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)
        val deadline = System.currentTimeMillis() + 10_000
        // The worker runs off the main thread, so the loop idles the main looper and sleeps until
        // a notification appears or 10 seconds of real time pass.
        while (shadowOf(manager).allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(Reminders.CHANNEL_ID, notification.channelId)
        assertEquals("org.bratavex.vpnbolt.MainActivity", shadowOf(notification.contentIntent).savedIntent.component!!.className)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(Reminders.WORK_NAME).get().single()
        // Either state passes, because the work may still be running when it is checked.
        assertTrue(work.state == WorkInfo.State.RUNNING || work.state == WorkInfo.State.ENQUEUED)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
