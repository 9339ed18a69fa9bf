/*
 * Stand-ins for Room's invalidation tracking: the ObserveOp enum, TableTracker the trigger-based
 * tracker (d = startTrackingTable, e = stopTrackingTable), TriggerTracker the tracker itself and
 * PooledConnection the connection it works on. No table is tracked, so nothing is ever invalidated.
 */
package unnamed

enum class ObserveOp { NO_OP, ADD, REMOVE }

interface TableTracker {
    suspend fun d(connection: PooledConnection, tableId: Int)

    suspend fun e(connection: PooledConnection, tableId: Int)
}

interface PooledConnection

/** The trigger-based tracker an InvalidationTracker builds; refreshCheck says whether a refresh may run. */
class TriggerTracker(
    val database: WorkDatabase_Impl,
    val shadowTablesMap: Map<*, *>,
    val viewTables: Map<*, *>,
    val tableNames: Array<out String>,
    val useTempTable: Boolean,
    val onInvalidated: Any?,
) : TableTracker {
    @JvmField
    var refreshCheck: () -> Any? = { true }

    override suspend fun d(connection: PooledConnection, tableId: Int) {
    }

    override suspend fun e(connection: PooledConnection, tableId: Int) {
    }

    suspend fun refresh(): Any? = Unit
}
