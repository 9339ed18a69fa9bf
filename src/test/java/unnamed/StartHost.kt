/*
 * The start command's host (README, ./build.sh start): starts the API server stand-in, launches
 * MainActivity under Robolectric and then works as a user would. After launching and after every
 * step it prints the screen (the UI stand-in's dump). Steps (README, Start) come from the file
 * named as the first argument, else from standard input, one a line.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.bratavex.vpnbolt.BoltApp
import org.bratavex.vpnbolt.MainActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubserver.BoltServer
import kotlin.system.exitProcess

@RunWith(RobolectricTestRunner::class)
class StartHost {
    companion object {
        private lateinit var server: BoltServer

        @JvmStatic
        fun main(args: Array<String>) {
            args.firstOrNull()?.let { System.setProperty("vpnbolt.steps", it) }
            val result = JUnitCore.runClasses(StartHost::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ServerRule.start()
            // The operator's plain admin calls (README) go to this address.
            System.err.println("API server stand-in: ${server.baseUrl}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val screen get() = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ContentView

    /** The session token of the last log-in code the approve step approved. */
    private var token: String? = null

    @Test
    fun run() {
        launchActivity()
        println(screen.dump())
        val steps = System.getProperty("vpnbolt.steps")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        var toasts = 0
        for (raw in steps.lineSequence()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("\n> $line")
            val command = line.substringBefore(' ')
            val argument = line.substringAfter(' ', "").trim()
            when (command) {
                "tap" -> if (!screen.click(argument)) println("(no button \"$argument\")")
                "link" -> controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(argument)))
                "back" -> activity.onBackPressed()
                "wait" -> settle(argument.toDoubleOrNull() ?: 1.0)
                "approve", "deny" -> {
                    val code = server.lastLoginCode
                    when {
                        code == null -> println("(no log-in code yet)")
                        command == "approve" -> println(server.approve(code)?.let { token = it; "(code $code approved)" } ?: "(code $code can't be approved)")
                        else -> println(if (server.deny(code)) "(code $code denied)" else "(code $code can't be denied)")
                    }
                }
                "admin" -> println(admin(argument))
                "restart" -> {
                    restart()
                    toasts = ShadowToast.shownToastCount()
                }
                "quit" -> break
                else -> println("(steps: tap <label>, link <uri>, back, wait <seconds>, approve, deny, admin <name> [key=value ...], restart, quit)")
            }
            settle(0.5)
            // What the device would show outside the app: the activities it opened, the toasts.
            generateSequence { shadowOf(activity.application).nextStartedActivity }
                .forEach { println("(opens ${it.dataString ?: it.component?.className})") }
            if (ShadowToast.shownToastCount() > toasts) println("(toast: ${ShadowToast.getTextOfLatestToast()})")
            toasts = ShadowToast.shownToastCount()
            println(screen.dump())
        }
    }

    private fun launchActivity() {
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        settle(1.5)
    }

    /** The process ends: the activity and the app's scope go; a new BoltApp starts on the same storage. */
    private fun restart() {
        val old = activity.application as BoltApp
        controller.pause().stop().destroy()
        old.scope.cancel()
        val app = BoltApp()
        ReflectionHelpers.callInstanceMethod<Any>(app, "attach", ClassParameter.from(Context::class.java, old.baseContext))
        RuntimeEnvironment.application = app
        app.onCreate()
        launchActivity()
    }

    /** POST /admin/<name>?key=value&...; joinChannel takes the approved session's token when none is given. */
    private fun admin(argument: String): String {
        val words = argument.split(' ').filter { it.isNotEmpty() }
        val params = words.drop(1).map { it.substringBefore('=') to it.substringAfter('=', "") }.toMutableList()
        if (words.firstOrNull() == "joinChannel" && params.none { it.first == "token" }) token?.let { params += "token" to it }
        val query = params.joinToString("&") { (key, value) -> URLEncoder.encode(key, Charsets.UTF_8) + "=" + URLEncoder.encode(value, Charsets.UTF_8) }
        val request = Request.Builder().url("${server.baseUrl}/admin/${words.firstOrNull().orEmpty()}?$query").post("".toRequestBody()).build()
        return OkHttpClient().newCall(request).execute().use { "(admin: ${it.code} ${it.body.string()})" }
    }

    /** Runs the main looper, and its clock, for seconds of real time while the server answers. */
    private fun settle(seconds: Double) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (System.nanoTime() < end) {
            looper.idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
