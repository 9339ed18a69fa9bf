/*
 * Holds the client and the application scope for the app's long-running jobs.
 */
package unnamed

import org.bratavex.vpnbolt.BoltApp

class TunnelController(val app: BoltApp, val api: ApiClient, val scope: AppScope)
