/*
 * Stand-ins for compose-runtime / compose-ui pieces: the Recomposer (u = its state flow),
 * ShutDownPredicate the predicate `{ it == State.ShutDown }`, ViewCompositionContext.a the
 * View.compositionContext getter (the view's composition-context tag).
 */
package unnamed

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import org.bratavex.vpnbolt.R

class Recomposer {
    enum class State { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

    val u: MutableStateFlow<Any?> = MutableStateFlow(State.Inactive)
}

class ShutDownPredicate(arity: Int, continuation: Continuation<*>?, val tag: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state == Recomposer.State.ShutDown
}

object ViewCompositionContext {
    @JvmStatic
    fun a(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}
