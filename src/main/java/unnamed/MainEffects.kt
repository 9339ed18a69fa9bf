/*
 * The jobs the main screen and the LinkHandler start: the start and pending-link effects, the two
 * pager syncs, the join recheck, the end of onboarding, LinkHandler's refresh and config-link
 * jobs, and its navigation options.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import org.bratavex.vpnbolt.BoltApp
import org.bratavex.vpnbolt.MainActivity

/** A suspend block run in a coroutine scope, told apart by its tag. Tag 20 is LinkHandler.refresh. */
open class SuspendBlock(private val owner: Any?, continuation: Continuation<*>?, private val tag: Byte) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = when (tag.toInt()) {
        20 -> {
            val app = (owner as LinkHandler).app
            app.getSession().refreshIfNeeded(true)
            app.getRepository().syncBootstrap()
        }
        else -> throw IllegalStateException("no block for tag $tag")
    }
}

/** At start: the cached bootstrap, then the fresh one, then the session check. */
class AppStartEffect(private val app: BoltApp, continuation: Continuation<*>?, tag: Byte) : SuspendBlock(app, continuation, tag) {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val repository = app.getRepository()
        repository.loadCachedBootstrap()
        repository.syncBootstrap()
        app.getSession().refreshIfNeeded(false)
        return Unit
    }
}

/** Opens the pending deep link once the navigation has an entry, then clears it. */
class PendingLinkEffect(
    private val activity: MainActivity,
    private val linkHandler: LinkHandler,
    private val pendingLinkState: WritableState,
    continuation: Continuation<*>?,
) : SuspendBlock(activity, continuation, 0) {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        val route = pendingLinkState.value as DeepLinkRoute? ?: return Unit
        if (linkHandler.navigator.controller.currentEntry.peek() == null) return Unit
        linkHandler.navigate(route)
        activity.pendingLink.value = null
        return Unit
    }
}

/**
 * (pager, app) keeps the shown page in app.state, so "tabs" reopens on it; (app, pager) scrolls to
 * the tab LinkHandler.selectTab asks for in app.pendingLink and clears the request.
 */
class PagerSync private constructor(private val pager: PagerState, private val app: BoltApp, private val storesPage: Boolean) :
    SuspendBlock(app, null, 0) {
    constructor(pager: PagerState, app: BoltApp, continuation: Continuation<*>?) : this(pager, app, true)

    constructor(app: BoltApp, pager: PagerState, continuation: Continuation<*>?) : this(pager, app, false)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        if (storesPage) {
            pager.currentPageFlow.collect { app.state = it }
        } else {
            app.pendingLink.collect { tab ->
                if (tab != null) {
                    pager.animateScrollToPage(tab as Int)
                    app.pendingLink.value = null
                }
            }
        }
        return Unit
    }
}

/**
 * "I joined" (tag 0), a suspend function: asks the server again and returns the channels still to
 * join, or null when the check failed. The session's state follows the answer.
 */
class AppSuspendAction(private val app: BoltApp, continuation: Continuation<*>?, private val tag: Byte) : ValueCallback {
    private val recheck: suspend () -> Any? = { app.getSession().fetchState() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? = (recheck as (Any?) -> Any?).invoke(continuation)
}

/** The end of onboarding (tag 1): remembered for good; a chosen route, if any, opens next. */
class OnboardingDoneAction(
    private val app: BoltApp,
    private val activity: MainActivity,
    private val onboardingDone: ReadableState,
    private val tag: Byte,
) : ValueCallback {
    override fun invoke(route: Any?): Any? {
        (app.notifications.store as SharedPreferences).edit().putBoolean("onboarding_done", true).apply()
        (onboardingDone as WritableState).value = true
        if (route is DeepLinkRoute) activity.pendingLink.value = route
        return Unit
    }
}

/** LinkHandler.syncSince: the config's signed link goes to callback; loading ends either way. */
class SyncJob(
    private val callback: ValueCallback,
    private val handler: LinkHandler,
    private val configId: Long,
    continuation: Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        try {
            handler.tellingFailures {
                val repository = handler.app.getRepository()
                callback.invoke(repository.withRetry { repository.api.fetchConfigLink(configId) })
            }
        } finally {
            handler.setLoading(false)
        }
        return Unit
    }
}

/** The app's short messages. */
object Messages {
    const val NETWORK_ERROR = "اتصال به سرور برقرار نشد."
}

/** Runs block; a failure is told in a toast: the server's message, else that it was not reached. */
suspend fun LinkHandler.tellingFailures(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException) {
        showMessage(e.message.orEmpty())
    } catch (e: Exception) {
        showMessage(Messages.NETWORK_ERROR)
    }
}

/** LinkHandler's navigation options (tags 5-11): a destination already on top is not repeated. */
class NavOptionsBlock(private val tag: Byte) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}

/** The splash screen's keep condition (tag 0): nothing keeps it. */
class KeepCondition(private val tag: Byte) : () -> Any? {
    override fun invoke(): Any? = false
}

/** A client app the configs can be opened in. */
data class CatalogItem(@JvmField val id: String, @JvmField val title: String, @JvmField val link: String)
