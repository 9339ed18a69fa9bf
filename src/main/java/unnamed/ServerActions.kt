/*
 * What the server rows and ads run: opening a config or its country's list, the login for locked
 * servers, a config in a client app, votes from the list, the ad's link and its seen mark.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/** A server row's actions: tags 0 and 2 open its config, 1 and 3 the server list of its country. */
class ServerAction(private val linkHandler: LinkHandler, private val server: Server, private val tag: Byte) : Action {
    override fun invoke(): Any? {
        when (tag.toInt()) {
            0, 2 -> linkHandler.navigate(ConfigRoute(server.e))
            1, 3 -> linkHandler.navigate(RouteAction(RouteParams(country = server.country)))
            else -> throw IllegalStateException("no action for tag $tag")
        }
        return Unit
    }
}

/** A locked row (tag 14) and the lock block's button (tag 15): the login. */
class LinkHandlerAction(private val linkHandler: LinkHandler, private val tag: Byte) : Action {
    override fun invoke(): Any? {
        linkHandler.openLogin()
        return Unit
    }
}

/** A client app chosen on a server card (tag 9): the server's config opens in it, as on its screen. */
class ProgressListener(private val linkHandler: LinkHandler, private val server: Server, private val tag: Byte) : ValueCallback {
    override fun invoke(app: Any?): Any? = FunctionAction(linkHandler, TestResultState(id = server.e), 11).invoke(app)
}

/** 👍 (true) or 👎 (false) on a server card (tag 6); a failure is told in a toast. */
class Tap(
    private val scope: CoroutineScope,
    private val actions: PanelActions,
    private val server: Server,
    private val linkHandler: LinkHandler,
    private val tag: Byte,
) : ValueCallback {
    override fun invoke(up: Any?): Any? = scope.launch {
        linkHandler.tellingFailures { actions.vote(server, up as Boolean) }
    }
}

/** LinkHandler methods bound as functions for ServerPanels: tag 9 openAd, 10 absolute. */
class FunctionRef(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val tag: Byte) :
    MethodReference(arity, receiver, owner, name, signature, flags, tag) {
    override fun invoke(argument: Any?): Any? {
        val handler = receiver as LinkHandler
        return when (tag.toInt()) {
            9 -> handler.handleLink((argument as AdButton).link)
            10 -> handler.resolveUrl(argument as String)
            else -> super<MethodReference>.invoke(argument)
        }
    }
}

/** An ad card's effect: once it is shown (shown), the ad counts as seen. */
class AdCardEffect(
    private val shown: Boolean,
    private val actions: PanelActions,
    private val ad: AdButton,
    private val linkHandler: LinkHandler,
    continuation: Continuation<*>?,
) : ComposeEffect() {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        if (shown) actions.adSeen(ad)
        return Unit
    }
}
