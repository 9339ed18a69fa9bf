/*
 * Builds a ConfigUpdateTask from the block, client and both flags, then returns whatever
 * client.update yields for it.
 */
package unnamed

class ConfigUpdater(
    private val client: ConfigClient,
    private val readOnly: Boolean,
    private val inTransaction: Boolean,
    private val block: ValueCallback,
) {
    suspend operator fun invoke(): Any? {
        val task = ConfigUpdateTask(null, block, client, inTransaction, readOnly)
        return client.update(readOnly, task)
    }
}
