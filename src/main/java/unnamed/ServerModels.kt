/*
 * What ServerPanels draws a server section from: the section's state (PanelSection), the callbacks
 * its view model gives (PanelActions), the items of its lazy list, the item and block lambdas that
 * ServerPanels builds, and the restart blocks its composables register.
 */
package unnamed

import java.util.HashSet

/** One item of a section's list: a server at its position among the shown servers, or an ad. */
sealed class PanelItem

class ServerItem(@JvmField val a: Server, @JvmField val b: Int) : PanelItem()

class AdItem(@JvmField val a: AdButton) : PanelItem()

/**
 * One server section. a its list request, b its servers, c its title, d the last loaded page, e
 * whether more pages follow, f how many of its servers are locked, g whether the user is signed in
 * (no lock blocks), h the item keys already shown (they animate in only once), i the channels to
 * join first, j its ad, k loading, l loading the next page, n loading failed.
 */
data class PanelSection(
    @JvmField val a: RouteParams,
    @JvmField val b: List<Server> = emptyList(),
    @JvmField val c: String = "",
    @JvmField val d: Int = 0,
    @JvmField val e: Boolean = false,
    @JvmField val f: Int = 0,
    @JvmField val g: Boolean = false,
    @JvmField val h: HashSet<String> = HashSet(),
    @JvmField val i: List<JoinChannel> = emptyList(),
    @JvmField val j: AdButton? = null,
    @JvmField val k: Boolean = false,
    @JvmField val l: Boolean = false,
    @JvmField val n: Boolean = false,
)

/** What a section's blocks ask of its view model. */
interface PanelActions {
    /** Loads the first page again. */
    fun retry()

    /** Loads the next page, if there is one and none is loading. */
    fun loadMore()

    /** Votes on server; its tallies in the section follow the answer. */
    suspend fun vote(server: Server, up: Boolean)

    /** The ad was shown: tells the server once. */
    fun adSeen(ad: AdButton)
}

/**
 * The section's blocks (item content): tag 0 the channels to join with "I joined", 1 the lock
 * banner above the list, 2 the lock block below it.
 */
class SectionJoin(private val section: PanelSection, private val tag: Byte) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as ComposerImpl
        when (tag.toInt()) {
            0 -> {
                val linkHandler = c.j(Locals.a) as LinkHandler
                val app = linkHandler.app
                val scopeState = Effects.remember(c) { Effects.scope(c) }
                val checking = Effects.remember(c) { SnapshotState(false) }
                val onChannelClick = Effects.remember(c) { ChannelLinkAction(linkHandler) }
                val recheck = Effects.remember(c) { AppSuspendAction(app, null, 0) }
                val onFailure = Effects.remember(c) { ToastAction(linkHandler) }
                BoltScreenLambda(section.i, scopeState, recheck, onFailure, onChannelClick, checking).invoke(LayoutScope.INSTANCE, c, 1)
            }
            1, 2 -> ServerPanels.serverGroupFooter(section, c, 0)
            else -> throw IllegalStateException("no block for tag $tag")
        }
        return Unit
    }
}

/** A channel of the join block opens in Telegram. */
class ChannelLinkAction(private val linkHandler: LinkHandler) : ValueCallback {
    override fun invoke(channel: Any?): Any? = linkHandler.openTelegramLink((channel as JoinChannel).url)
}

/** A failure message as a toast. */
class ToastAction(private val linkHandler: LinkHandler) : ValueCallback {
    override fun invoke(message: Any?): Any? = linkHandler.showMessage(message as String)
}

/**
 * A section's content. Tag 2 (ScreenLambda): a failed load's message and retry; tag 4: a category
 * of client apps, each opening its link; tag 5 (LoginFlowLambda): the section's title. ServerPanels'
 * item (made with the section, tag 0): a server shows as a compact chip or, when full, as a card;
 * an ad as its card. Each comes in once (selectOnce). The last item of a full list asks for the
 * next page.
 */
class SectionContent private constructor(
    private val first: Any?,
    private val second: Any?,
    private val section: PanelSection?,
    private val actions: PanelActions?,
    private val tag: Byte,
) : ComposableFunction, Function4<Any?, Any?, Any?, Any?, Any?> {
    constructor(first: Any?, second: Any?, tag: Byte) : this(first, second, null, null, tag)

    constructor(list: ItemList, full: Boolean, section: PanelSection, actions: PanelActions) : this(list, full, section, actions, 0)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (tag.toInt()) {
            2 -> {
                val retries = second as StateHolder
                Material3.Text((first as DetailState).message, c)
                Material3.Button({ retries.value = retries.value as Int + 1 }, c) { Material3.Text("تلاش دوباره", c) }
            }
            4 -> {
                val category = first as AppCategory
                val linkHandler = second as LinkHandler
                Material3.Text(category.title, c)
                for (app in category.apps) {
                    Material3.Button({ linkHandler.handleLink(app.link) }, c) { Material3.Text(app.title, c) }
                }
            }
            5 -> Material3.Text(first as String, c)
            else -> throw IllegalStateException("no section for tag $tag")
        }
        return kotlin.Unit
    }

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val list = first as ItemList
        val full = second as Boolean
        val section = section!!
        val actions = actions!!
        val c = composer as ComposerImpl
        val i = index as Int
        val item = list[i] as PanelItem
        val key = ServerPanels.labelFor(item, i)
        when (item) {
            is ServerItem -> ServerPanels.selectOnce(key, item.b, section.h, ComposableLambdaImpl(-1, true, ServerRowContent(item, item.b == 0, actions, !full)), c, 0)
            is AdItem -> ServerPanels.selectOnce(key, i, section.h, ComposableLambdaImpl(-2, true, AdCardContent(item.a, actions)), c, 0)
        }
        if (full && i == list.size - 1 && section.e && !section.l) {
            Effects.launched(c, listOf("more", section.d)) { actions.loadMore() }
        }
        return Unit
    }
}

/** A server row's content: serverRow with its item. */
class ServerRowContent(private val item: ServerItem, private val first: Boolean, private val actions: PanelActions, private val compact: Boolean) :
    ComposableLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ServerPanels.serverRow(item.a, first, actions, compact, composer as ComposerImpl, 0)
        return Unit
    }
}

/** An ad's content: adCard with its ad. */
class AdCardContent(private val ad: AdButton, private val actions: PanelActions) : ComposableLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ServerPanels.adCard(ad, actions, composer as ComposerImpl, 0)
        return Unit
    }
}

/** Tag 9: the failure block (retry through actions); tag 8: the animated content (an ComposableLambdaImpl). */
class PanelLambda(private val target: Any, private val tag: Byte) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as ComposerImpl
        when (tag.toInt()) {
            9 -> {
                val actions = target as PanelActions
                val retry = Effects.remember(c) { RetryAction(actions) }
                ServerPanels.retryPrompt(retry, c, 0)
            }
            8 -> (target as ComposableLambdaImpl).e(c, 6)
            else -> throw IllegalStateException("no block for tag $tag")
        }
        return Unit
    }
}

/** "Try again": the section loads its first page again. */
class RetryAction(private val actions: PanelActions) : Action {
    override fun invoke(): Any? {
        actions.retry()
        return Unit
    }
}

/** The lazy list's key of item i (tag 26). */
class ItemAccessor(private val list: ItemList, private val tag: Byte) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = ServerPanels.labelFor(list[index as Int] as PanelItem, index)
}

/** slideInVertically's initial offset (tag 8): a quarter of the height. */
class QuarterHeightOffset(private val tag: Byte) : ValueCallback {
    override fun invoke(height: Any?): Any? = (height as Int) / 4
}

/** The restart blocks of ServerPanels' composables: each runs its function again. */
class ServerRowBlock(
    private val server: Server,
    private val first: Boolean,
    private val actions: PanelActions,
    private val compact: Boolean,
    private val changed: Int,
) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ServerPanels.serverRow(server, first, actions, compact, composer as ComposerImpl, changed or 1)
        return Unit
    }
}

class AdCardBlock(private val tag: Byte, private val changed: Int, private val ad: AdButton, private val actions: PanelActions) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ServerPanels.adCard(ad, actions, composer as ComposerImpl, changed or 1)
        return Unit
    }
}

class RetryBlock(private val action: Action, private val changed: Int, private val tag: Byte) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ServerPanels.retryPrompt(action, composer as ComposerImpl, changed or 1)
        return Unit
    }
}

class NoConnectionBlock(private val changed: Int, private val tag: Byte) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ServerPanels.noConnectionMessage(changed or 1, composer as ComposerImpl)
        return Unit
    }
}

class ServerGroupFooterBlock(private val section: PanelSection, private val changed: Int, private val tag: Byte) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ServerPanels.serverGroupFooter(section, composer as ComposerImpl, changed or 1)
        return Unit
    }
}

class SelectOnceBlock(
    private val key: String,
    private val index: Int,
    private val seen: HashSet<*>,
    private val content: ComposableLambdaImpl,
    private val changed: Int,
    private val tag: Byte,
) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ServerPanels.selectOnce(key, index, seen, content, composer as ComposerImpl, changed or 1)
        return Unit
    }
}
