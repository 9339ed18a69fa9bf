/*
 * Stands in for kotlinx.coroutines.CoroutineScope under the app's own name: CoroutineScope is the
 * real interface. Also compose-foundation's ColumnScope.
 */
package unnamed

interface CoroutineScope : kotlinx.coroutines.CoroutineScope

/** The receiver scope of a column's content (ColumnScope). */
interface ColumnScope : ComposeScope

/** The scope the stand-in's columns hand their content. */
class LayoutScope private constructor() : RecomposeScope(), ColumnScope, ContentScope {
    companion object {
        @JvmField
        val INSTANCE = LayoutScope()
    }
}
