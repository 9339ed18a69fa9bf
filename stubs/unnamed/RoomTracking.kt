/*
 * Stand-ins for Room's invalidation tracking: cp1 is the ObserveOp enum, nw2 the trigger-based
 * tracker (d = startTrackingTable, e = stopTrackingTable), TriggerTracker the tracker itself and bo2
 * the connection it works on. No table is tracked, so nothing is ever invalidated.
 */
package unnamed

enum class cp1 { NO_OP, ADD, REMOVE }

interface nw2 {
    suspend fun d(connection: bo2, tableId: Int)

    suspend fun e(connection: bo2, tableId: Int)
}

interface bo2

/** The trigger-based tracker an InvalidationTracker builds; refreshCheck says whether a refresh may run. */
class TriggerTracker(
    val database: WorkDatabase_Impl,
    val shadowTablesMap: Map<*, *>,
    val viewTables: Map<*, *>,
    val tableNames: Array<out String>,
    val useTempTable: Boolean,
    val onInvalidated: Any?,
) : nw2 {
    @JvmField
    var refreshCheck: () -> Any? = { true }

    override suspend fun d(connection: bo2, tableId: Int) {
    }

    override suspend fun e(connection: bo2, tableId: Int) {
    }

    suspend fun refresh(): Any? = Unit
}
