/*
 * Walks events in order, calling queue.d or queue.e with target and the entry's index for ordinals
 * 1 and 2, skipping 0.
 */
package unnamed

class ArrayDispatchSuspend(
    val events: Array<ObserveOp>,
    val queue: TableTracker,
    val target: PooledConnection,
) {
    suspend fun run() {
        var i = 0
        val len = events.size
        var j = 0
        while (j < len) {
            val event = events[j]
            j++
            // Each entry is handled with its own index in the array.
            when (event.ordinal) {
                0 -> {}
                1 -> queue.d(target, i)
                2 -> queue.e(target, i)
                else -> throw NoWhenBranchMatchedException()
            }
            // i advances for skipped entries too, so ordinals [1, 0, 2] call d(target, 0) then
            // e(target, 2).
            i++
        }
    }
}
