/*
 * Sign-in state published by TokenStore. isInitialLoading is true once the session has been
 * checked; entries are the channels still to join. Java reads the mirrors below.
 */
package unnamed

data class SyncState(
    val isSignedIn: Boolean = false,
    val isInitialLoading: Boolean = true,
    val entries: List<RemoteResponse>? = null,
    val refreshCount: Int = 0,
) {
    @JvmField
    val enabled: Boolean = isSignedIn

    @JvmField
    val loading: Boolean = isSignedIn

    @JvmField
    val ready: Boolean = isInitialLoading

    @JvmField
    val links: List<RemoteResponse> = entries ?: emptyList()
}
