/*
 * Stand-ins for Room's invalidation tracking: cp1 is the ObserveOp enum, nw2 the trigger-based
 * tracker (d = startTrackingTable, e = stopTrackingTable) and bo2 the connection it works on.
 */
package unnamed

enum class cp1 { NO_OP, ADD, REMOVE }

interface nw2 {
    suspend fun d(connection: bo2, tableId: Int)

    suspend fun e(connection: bo2, tableId: Int)
}

interface bo2
