/*
 * The periodic reminder: BoltApp schedules ReminderWorker once a day, and the worker posts a
 * notification that opens the app.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.bratavex.vpnbolt.notify.ReminderWorker

/**
 * schedule enqueues one named periodic request, and show posts the notification itself.
 */
object Reminders {
    const val CHANNEL_ID = "reminders"
    const val WORK_NAME = "reminder"
    const val NOTIFICATION_ID = 1

    @JvmStatic
    fun schedule(context: Context) {
        // Unless the manifest's startup provider has initialized WorkManager, it gets the default
        // configuration here.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val request = PeriodicWorkRequest.Builder(ReminderWorker::class.java, 1L, TimeUnit.DAYS).build()
        // Under KEEP, existing work with the same name stays as it is, so calling schedule on
        // every start doesn't restart the one-day period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    @JvmStatic
    fun show(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Creating a channel whose ID already exists adds no second channel, so the channel can be
        // created on every show.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "یادآوری", NotificationManager.IMPORTANCE_DEFAULT))
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The content intent launches the app's own launch activity, and auto-cancel removes the
        // notification once it is tapped.
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(org.bratavex.vpnbolt.R.drawable.ic_bolt)
            .setContentTitle("VPN BOLT")
            .setContentText("سرورهای تازه آماده‌اند؛ سری بزنید.")
            .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        // Every reminder uses the same ID, so a new one replaces any earlier reminder that is
        // still shown rather than stacking.
        manager.notify(NOTIFICATION_ID, notification)
    }
}
