/*
 * The app's update controller: downloads the bootstrap's update from its mirrors on the
 * application scope (resuming, checking SHA-256), shows the progress in a notification, then
 * hands the APK to the package installer. downloadState tells where it stands.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.bratavex.vpnbolt.BoltApp
import org.bratavex.vpnbolt.R

/**
 * Holds at most one running update download at a time. Progress, success and failure are all
 * written to downloadState and shown in the same notification. On success the finished APK goes to
 * the package installer.
 */
class TunnelController(val app: BoltApp, val api: ApiClient, val scope: AppScope) {
    /**
     * Starts at IdleState. progress sets DownloadingState, a finished download sets ReadyState,
     * and any error other than cancellation sets the failed state.
     */
    val downloadState = MutableStateFlow<DownloadState>(IdleState)
    /**
     * The last launched download. install reads it so that a second call during an active download
     * does nothing.
     */
    private var job: Job? = null

    /** Starts downloading update unless a download already runs. */
    fun install(update: AppUpdate) {
        // A completed, failed or cancelled job is not active, so a later call starts a new
        // download, for example after a failure.
        if (job?.isActive == true) return
        // Resolves to filesDir/updates/vpnbolt-<versionName>.apk, so versionName "1.2" gives
        // vpnbolt-1.2.apk, and every attempt for one version targets the same file.
        val target = File(File(app.filesDir, "updates"), "vpnbolt-${update.versionName}.apk")
        job = scope.launch {
            try {
                // The mirrors are copied into a new list before being handed over. The downloader
                // runs inside this coroutine, so the lines after it run only if it returns without
                // throwing.
                FileDownloader(target, update.size, { progress(it, update) }, app.notifications, ArrayList(update.mirrors), update.sha256)(this)
                downloadState.value = ReadyState(target)
                notifications().cancel(NOTIFICATION_ID)
                app.startActivity(installIntent(target))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still ends as cancelled instead of
                // being reported as a failed download.
                throw e
            } catch (e: Throwable) {
                fail()
            }
        }
    }

    /**
     * Shares the APK as a content URI from FileProvider.getUriForFile, which throws
     * IllegalArgumentException if no provider under AUTHORITY covers the file. NEW_TASK is needed
     * because the intent is started from the application context, not an activity.
     */
    fun installIntent(apk: File): Intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(FileProvider.getUriForFile(app, AUTHORITY, apk), "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)

    /**
     * The percentage is downloaded*100/size, so 3,000,000 of 12,000,000 bytes gives 25. A size of
     * 0 is raised to 1, which avoids dividing by zero.
     */
    private fun progress(downloaded: Long, update: AppUpdate) {
        downloadState.value = DownloadingState(downloaded, update.size)
        notify(
            notification("دانلود نسخه\u200cی ${TextFormat.localizeDigits(update.versionName)}")
                .setProgress(100, (downloaded * 100 / update.size.coerceAtLeast(1)).toInt(), false)
                .setOngoing(true),
        )
    }

    private fun fail() {
        val failed = FailedState()
        downloadState.value = failed
        // FailedState carries its message as its text form, "Failed(message=...)".
        val message = failed.toString().removePrefix("Failed(message=").removeSuffix(")")
        notify(notification(message))
        Toast.makeText(app, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Creates the channel on every call. Creating a channel whose ID already exists keeps the
     * existing one, so each notify can go through here.
     */
    private fun notifications(): NotificationManager {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "به\u200cروزرسانی", NotificationManager.IMPORTANCE_LOW))
        return manager
    }

    private fun notification(text: String): Notification.Builder = Notification.Builder(app, CHANNEL_ID)
        .setSmallIcon(R.drawable.ic_bolt)
        .setContentTitle("VPN BOLT")
        .setContentText(text)

    /**
     * Every update uses NOTIFICATION_ID, so each progress step and the failure text replace one
     * notification instead of stacking.
     */
    private fun notify(builder: Notification.Builder) = notifications().notify(NOTIFICATION_ID, builder.build())

    companion object {
        const val AUTHORITY = "org.bratavex.vpnbolt.files"
        const val CHANNEL_ID = "updates"
        const val NOTIFICATION_ID = 2
    }
}
