/*
 * Stand-ins for compose-runtime / compose-ui pieces: j32 is the Recomposer (u = its state flow),
 * g32 the predicate `{ it == State.ShutDown }`, c53.a the View.compositionContext getter (the
 * view's composition-context tag).
 */
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import org.bratavex.vpnbolt.R

class j32 {
    enum class State { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

    val u: MutableStateFlow<Any?> = MutableStateFlow(State.Inactive)
}

class g32(arity: Int, continuation: Continuation<*>?, val tag: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state == j32.State.ShutDown
}

object c53 {
    @JvmStatic
    fun a(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}
