package unnamed

import org.bratavex.vpnbolt.BoltApp
import org.robolectric.RuntimeEnvironment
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
}
