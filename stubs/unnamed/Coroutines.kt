/*
 * Stand-ins for kotlinx.coroutines scope, job and dispatcher factories under the names the app's
 * files use; each hands on to the real coroutines library. Utils also holds kotlin's list range
 * check; CoroutineSingletons holds the real suspension marker.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

/** CoroutineScope(context). */
class AppScope(override val coroutineContext: CoroutineContext) : CoroutineScope

/** SupervisorJob(), so one failed launch does not cancel the app scope. */
class RootJob : CompletableJob by SupervisorJob()

/** A dispatcher handle. */
class TaskDispatcher(@JvmField val dispatcher: CoroutineDispatcher)

object DefaultDispatchers {
    @JvmField
    val DEFAULT = TaskDispatcher(Dispatchers.Default)
}

class MainDispatchers private constructor() {
    @JvmField
    val main: MainCoroutineDispatcher = Dispatchers.Main

    companion object {
        @JvmField
        val INSTANCE = MainDispatchers()
    }
}

/** A merged holder: createJob is SupervisorJob(); findSavedStateOwner is the view-tree lookup. */
object Helpers {
    @JvmStatic
    fun createJob(): RootJob = RootJob()

    @JvmStatic
    fun findSavedStateOwner(view: android.view.View): Any? =
        findTag(view, org.bratavex.vpnbolt.R.id.view_tree_saved_state_registry_owner)
}

object Utils {
    @JvmStatic
    fun createScope(context: CoroutineContext): AppScope = AppScope(context)

    /** kotlin.collections.AbstractList.checkRangeIndexes, for a sub-range of a list. */
    @JvmStatic
    fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) {
            throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
}

/** kotlin.coroutines.intrinsics' suspension marker. */
object CoroutineSingletons {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
