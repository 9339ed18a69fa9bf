package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import okhttp3.OkHttpClient
import okhttp3.Request
import org.bratavex.vpnbolt.BoltApp
import org.bratavex.vpnbolt.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.BoltServer

/** Starts the API stand-in and points the app's setting at it before Robolectric creates BoltApp. */
object ServerRule {
    fun start(api: (BoltServer) -> String = { it.baseUrl }): BoltServer {
        val server = BoltServer().start()
        System.setProperty("vpnbolt.api", api(server))
        System.setProperty("vpnbolt.ips", "127.0.0.1")
        DeviceKeyStore.install { RuntimeEnvironment.getApplication().noBackupFilesDir }
        return server
    }

    val app: BoltApp get() = RuntimeEnvironment.getApplication() as BoltApp

    /** Signs in through the login code the stand-in's bot approves; returns the session token. */
    suspend fun signIn(server: BoltServer): String {
        val code = app.repository.api.requestAuthCode().code
        val token = server.approve(code)!!
        app.session.saveToken(app.repository.api.fetchAuthStatus(code).token)
        return token
    }

    /** Another install uses the session token, as a second phone signed in to the account would. */
    fun useOnAnotherDevice(server: BoltServer, token: String) {
        val request = Request.Builder().url(server.baseUrl + "/api/app/v1/list?kind=best")
            .header("Authorization", "Bearer $token").header("X-Install-Id", "another-device").build()
        OkHttpClient().newCall(request).execute().close()
    }
}

/** Launches MainActivity past onboarding, on the link when one is given. */
fun launch(link: String? = null): MainActivity {
    ServerRule.app.getSharedPreferences("app", 0).edit().putBoolean("onboarding_done", true).commit()
    val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

val MainActivity.screen: ContentView get() = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ContentView

/** Runs the main looper until the screen's lines pass check; the server answers on other threads. */
fun MainActivity.await(check: (List<String>) -> Boolean): List<String> {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val lines = screen.dump().lines().map { it.trim() }
        if (check(lines)) return lines
        if (System.currentTimeMillis() > deadline) fail("unexpected screen:\n" + screen.dump())
        Thread.sleep(10)
    }
}

fun MainActivity.tap(label: String) {
    assertTrue("no button $label", screen.click(label))
    shadowOf(Looper.getMainLooper()).idle()
}
