/*
 * Stand-ins for kotlin stdlib and kotlinx internals under the names the app's files use: Counted
 * is kotlin.Function, ToStringFormatter gives a lambda's toString (Reflection's
 * renderLambdaToString; here the class name), IndexedAccess the KMutableList marker, ArrayBuilder
 * and LongArrayResult kotlinx.serialization's PrimitiveArrayBuilder and the array it builds, and
 * Collector kotlinx.coroutines' FlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

interface Counted : Function<Any?>

object ToStringFormatter {
    @JvmStatic
    fun format(lambda: Any): String = lambda.javaClass.name
}

interface IndexedAccess

abstract class ArrayBuilder {
    abstract fun build(): Any?

    abstract fun count(): Int

    abstract fun ensureCapacity(minCapacity: Int)
}

class LongArrayResult(@JvmField val values: LongArray)

interface Collector : FlowCollector<Any?>
