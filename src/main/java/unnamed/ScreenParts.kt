/*
 * What ScreenLambda is made of: the Smart page's states and its subscription card (PayloadViews),
 * link items and link groups, the callbacks and content lambdas ScreenLambda builds, and the
 * widgets it calls (Widgets, Steps).
 */
package unnamed

import kotlinx.coroutines.launch
import org.bratavex.vpnbolt.BoltApp
import org.bratavex.vpnbolt.R

/** What the Smart page shows. */
interface ScreenState

object LoadingState : ScreenState

/** Signed out: the sign-in prompt. */
object LinkState : ScreenState

class ListState(@JvmField val items: List<*>) : ScreenState

/** Loading failed with message; its retry counts up the page's retry state. */
class DetailState(@JvmField val message: String) : ScreenState

class PayloadState(@JvmField val payload: Payload) : ScreenState

/** A link item: its title (label) and link; downloads also sort items by packageName and category. */
class ChannelItem(
    @JvmField val title: String,
    @JvmField val url: String,
    @JvmField val subtitle: String = "",
    @JvmField val packageName: String = "",
    @JvmField val category: String = "",
) {
    @JvmField val label = title
}

/** A titled group of link items. */
class ServerGroup(@JvmField val title: String, @JvmField val channels: List<ChannelItem>)

/** The Smart page's sign-in prompt (tag 0). */
class LinkContent(private val linkHandler: LinkHandler, private val tag: Byte) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        Material3.Text("هنوز وارد نشده\u200cاید", c)
        Material3.Text("با ورود، همه\u200cی سرورها و کانکشن هوشمند باز می\u200cشود.", c)
        Material3.Button({ linkHandler.openLogin() }, c) { Material3.Text("ورود با تلگرام", c) }
        return Unit
    }
}

/** A list row (tag 0): the item's link. */
class LinkCallback(private val linkHandler: LinkHandler, private val tag: Byte) : ValueCallback, Callback {
    override fun invoke(item: Any?): Any? = linkHandler.handleLink((item as ChannelItem).url)
}

/** Tag 2: the list's refresh; tag 8: the website, the API's own site. */
class LinkAction(private val linkHandler: LinkHandler, private val tag: Byte) : Action {
    override fun invoke(): Any? = when (tag.toInt()) {
        2 -> linkHandler.refresh()
        8 -> linkHandler.openUrl(linkHandler.resolveUrl("/"))
        else -> throw IllegalStateException("no action for tag $tag")
    }
}

/** The bootstrap's Telegram links: tag 1 the bot, tag 2 the channel. */
class LinkStateAction(private val linkHandler: LinkHandler, private val bootstrapState: StateHolder, private val tag: Byte) : Action {
    override fun invoke(): Any? {
        val bootstrap = bootstrapState.value as BootstrapResponse
        return when (tag.toInt()) {
            1 -> linkHandler.openTelegramLink(bootstrap.telegramBot)
            2 -> linkHandler.openTelegramLink(bootstrap.telegramChannel)
            else -> throw IllegalStateException("no link for tag $tag")
        }
    }
}

/** "Privacy and sources" (tag 12): sets its flag. */
class StateAction(private val state: StateHolder, private val tag: Byte) : Action {
    override fun invoke(): Any? {
        state.value = true
        return Unit
    }
}

/** A new subscription (tag 2): the Smart page shows it. */
class StateCallback(private val screenState: StateHolder, private val tag: Byte) : ValueCallback, Callback {
    override fun invoke(payload: Any?): Any? {
        screenState.value = PayloadState(payload as Payload)
        return Unit
    }
}

/** A link group's row (tag 6) or a downloads item (tag 5, LoginFlowLambda): its link. */
class ChannelAction(private val linkHandler: LinkHandler, private val item: ChannelItem, private val tag: Byte) : Action {
    override fun invoke(): Any? = linkHandler.handleLink(item.url)
}

/**
 * The privacy and sources page (ScreenLambda tag 6) while state, its flag, is set: the help pages
 * as a link group and the website. Back clears the flag.
 */
class ThemeContent(private val theme: ThemeState, private val state: StateHolder, private val tag: Byte) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val linkHandler = c.consume(CompositionLocals.LOCAL_LINK_HANDLER) as LinkHandler
        LayoutUtils.backHandler(true, { state.value = false }, c, 0)
        Screens.title("حریم خصوصی و منابع", c)
        val items = listOf(
            ChannelItem("سؤالات متداول", "vpnbolt://faq"),
            ChannelItem("راهنماها", "vpnbolt://guide"),
            ChannelItem("راهنمای v2ray", "vpnbolt://guide/v2ray"),
        )
        ScreenLambda(ServerGroup("راهنما", items), theme, linkHandler, 2.toByte()).invoke(LayoutScope.INSTANCE, c, 1)
        Widgets.actionButton("وب\u200cسایت VPN BOLT", R.drawable.ic_globe, LinkAction(linkHandler, 8), c, 6)
        return Unit
    }
}

/** ScreenLambda's default content: empty. */
class NeedsJoinContent(private val theme: ThemeState, private val linkHandler: LinkHandler, private val tag: Byte) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** The Smart subscription card (BoltScreenLambda kind 5) and its QR code. */
object PayloadViews {
    /** onResult gets the subscription the server returns after the devices are reset. */
    @JvmStatic
    fun show(app: BoltApp, payload: Payload, onResult: Callback, c: Composer, changed: Int) {
        val subscription = payload as DeviceSettings
        val theme = c.consume(ThemeLocals.current) as ThemeState
        val linkHandler = c.consume(CompositionLocals.LOCAL_LINK_HANDLER) as LinkHandler
        val scope = Effects.remember(c) { Effects.scope(c) }
        val qrShown = Effects.remember(c) { SnapshotState(false) }
        val onShowQr = Action { qrShown.value = qrShown.value != true }
        val onRenew = Action { linkHandler.openTelegramLink(app.getRepository().bootstrapFlow.value.telegramBot) }
        val onChangeDevices = Action {
            scope.launch {
                linkHandler.tellingFailures { (onResult as ValueCallback).invoke(app.getRepository().refreshSettings()) }
            }
        }
        BoltScreenLambda(subscription, theme, linkHandler, onShowQr, onRenew, onChangeDevices).invoke(LayoutScope.INSTANCE, c, 1)
        c.startGroup(if (qrShown.value == true) 1 else 0)
        if (qrShown.value == true) QrCodes.show(subscription.subscriptionLink, c)
        c.endGroup(false)
    }
}

/** A numbered login step: done before stage, current at stage. */
object Steps {
    @JvmStatic
    fun step(number: Int, stage: Int, title: String, body: String, c: Composer, changed: Int) {
        Material3.Column(c) {
            val mark = if (number < stage) "✅" else TextFormat.localizeDigits(number.toString()) + "."
            Material3.Text("$mark $title", c)
            Material3.Text(body, c)
        }
    }
}

/** The app's containers and buttons that ScreenLambda calls. */
object Widgets {
    /** The loading spinner and label. */
    @JvmStatic
    fun placeholder(modifier: ModifierTarget?, c: Composer, changed: Int) = Material3.Column(c) {
        Screens.progressIndicator(null, 0f, c, 0, 3)
        Screens.loadingText(null, c, 0)
    }

    /** A box holding a message and its content. */
    @JvmStatic
    fun contentBox(modifier: ModifierTarget?, content: ComposableFunction, c: Composer, changed: Int, defaults: Int) =
        Material3.Column(c) { content.invoke(LayoutScope.INSTANCE, c, 6) }

    /** A card holding its content. */
    @JvmStatic
    fun section(modifier: ModifierTarget?, content: ComposableFunction, c: Composer, changed: Int) =
        Material3.Column(c) { content.invoke(LayoutScope.INSTANCE, c, 6) }

    /** Space above a block: empty. */
    @JvmStatic
    fun verticalSpacer(modifier: ModifierTarget?, height: Float, c: Composer, changed: Int, defaults: Int) {}

    @JvmStatic
    fun displayVersion(version: String): String = TextFormat.localizeDigits(version)

    /** One row per link item (a tap gives it to onItem), then the action button. */
    @JvmStatic
    fun itemList(items: List<*>, onItem: Callback, action: Action, modifier: ModifierTarget?, c: Composer, changed: Int, defaults: Int) {
        LazyLists.LazyColumn(c) {
            items(items.size) { i ->
                val item = items[i] as ChannelItem
                Material3.Button({ (onItem as ValueCallback).invoke(item) }, c) { Material3.Text(item.label, c) }
            }
            item { Material3.Button(action, c) { Material3.Text("تازه\u200cسازی", c) } }
        }
    }

    @JvmStatic
    fun actionButton(label: String, icon: Int, onClick: Action, c: Composer, changed: Int) =
        Material3.Button(onClick, c) { Material3.Text(label, c) }

    /** The install button of update. */
    @JvmStatic
    fun updatePrompt(app: BoltApp, update: AppUpdate, c: Composer, changed: Int) {
        val onInstall = Effects.remember(c) { InstallUpdateAction(app, 4) }
        ComposeHelpers.FilledAction("نصب نسخه\u200cی " + TextFormat.localizeDigits(update.versionName), null, onInstall, null, c, 0, 0)
    }

    /** A page holding its content. */
    @JvmStatic
    fun screen(app: BoltApp, content: ComposableFunction, c: Composer, changed: Int) =
        Material3.Column(c) { content.invoke(LayoutScope.INSTANCE, c, 6) }
}
