/*
 * Stand-ins for Room: ConfigClient is RoomDatabase (update = useConnection) and ConfigUpdateTask
 * is the transactor lambda that runs the caller's block on the connection.
 */
package unnamed

import kotlin.coroutines.Continuation

open class ConfigClient {
    /** useConnection(readOnly, task); there is no database here, so the client is its own connection. */
    open suspend fun update(readOnly: Boolean, task: ConfigUpdateTask): Any? = task(this)
}

/** Runs block on the connection; inside a transaction when inTransaction is set (no database here, so both paths run it directly). */
class ConfigUpdateTask(
    continuation: Continuation<*>?,
    val block: ValueCallback,
    val client: ConfigClient,
    val inTransaction: Boolean,
    val readOnly: Boolean,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(connection: Any?): Any? = block(connection)
}
