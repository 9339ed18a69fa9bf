/*
 * Builds a ConfigUpdateTask from the repo, client and both flags, then returns whatever
 * client.update yields for it.
 */
package unnamed

class ConfigUpdater(
    private val client: ConfigClient,
    private val forceRefresh: Boolean,
    private val keepCache: Boolean,
    private val repo: ValueCallback,
) {
    suspend operator fun invoke(): Any? {
        val result = ConfigUpdateTask(null, repo, client, keepCache, forceRefresh)
        return client.update(forceRefresh, result)
    }
}
