/*
 * A no-argument callback bound to the application, told apart by its tag. Tag 0 signs out (the
 * join screen's button), tag 1 checks the session again when the app resumes (at most every ten
 * minutes), tag 2 hands the image loader the API's HTTP client as its call factory.
 */
package unnamed

import kotlinx.coroutines.launch
import org.bratavex.vpnbolt.BoltApp

class AppCallback(private val app: BoltApp, private val tag: Byte) : Action {
    override fun invoke(): Any? = when (tag.toInt()) {
        0 -> app.scope.launch { app.getSession().resetAccountState() }
        1 -> app.scope.launch { app.getSession().refreshIfNeeded(false) }
        2 -> app.getRepository().api.httpClient
        else -> throw IllegalStateException("no callback for tag $tag")
    }
}
