/*
 * Runs AwaitEachGestureAndFirst.D on owner.u, then clears the view's composition-context tag even
 * if that call throws or is cancelled. ValueForwarder just hands owner to target.k.
 */
package unnamed

import android.view.View
import org.bratavex.vpnbolt.R

class ComposeViewDisposer(
    private val owner: Recomposer,
    private val view: View,
) {
    suspend operator fun invoke() {
        try {
            AwaitEachGestureAndFirst.D(owner.u, ShutDownPredicate(2, null, 0))
        } finally {
            // Clear the view's composition context only if it still points at this owner.
            if (ViewCompositionContext.a(view) === owner) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}

class ValueForwarder(
    private val target: UntypedFlowCollector,
    private val owner: Any?,
) {
    suspend operator fun invoke() {
        target.k(owner)
    }
}
