/*
 * Stand-ins for compose-ui and compose-runtime internals under the names the app's files use:
 * ItemHolder is the item a ValueListener is told about; VectorNode, GroupMarker and GroupIterator
 * the vector-graphics node base, the read-only collection marker and a group's child iterator;
 * RangeBounds the range of a ProgressBarRangeInfo; InitializedValues.C makes the state
 * InitializedValue from an initializer such as IntInitializer, for a ValueProvider.
 */
package unnamed

interface ItemHolder

abstract class VectorNode

interface GroupMarker

class GroupIterator(group: VectorGroup) : Iterator<Any?> by group.children.iterator()

data class RangeBounds(val value: Float)

interface ValueProvider

class IntInitializer(@JvmField val value: Int) : () -> Any? {
    override fun invoke(): Any? = value
}

class InitializedValue(@JvmField val value: Any?)

object InitializedValues {
    @JvmStatic
    fun C(initializer: () -> Any?): InitializedValue = InitializedValue(initializer())
}
