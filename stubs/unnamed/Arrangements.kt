/*
 * Stands in for compose-foundation's Arrangement values. Nothing is measured, so each is only a
 * value handed to the row and column stand-ins.
 */
package unnamed

/** A merged singleton class: tag 0 End, tag 1 SpaceBetween, tag 2 the slot table's empty marker. */
class MergedSingleton(@JvmField val tag: Byte) : EmptyMarker, EmptySlot

/** Arrangement.Start (tag 3). */
class ArrangementImpl(@JvmField val tag: Byte)

/** Arrangement.Top. */
class SpacedArrangementImpl

/** Arrangement.spacedBy(space). */
open class SpacedAligned(@JvmField val space: Float, @JvmField val rtlMirror: Boolean, @JvmField val alignment: Any?)

object Arrangement {
    @JvmField
    val d: MergedSingleton = ArrangementHelper.spaceBetweenArrangement
}
