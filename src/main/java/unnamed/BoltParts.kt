/*
 * What BoltScreenLambda's sections are made of: the bot login controller, the server-list
 * filter, the actions its buttons run, the filter sections and the app's text formats and update
 * check.
 */
package unnamed

import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.bratavex.vpnbolt.BoltApp

/** The official bot's public address. */
data class BotLoginController(@JvmField val botUrl: String)

/** The filter sheet's tabs, in this order. */
enum class FilterTab { LOCATION, PROTOCOL, NETWORK }

/** Changes the server-list filter, app.currentServer; the Servers page follows it. */
class FilterController(private val app: BoltApp) {
    private fun update(change: (RouteParams) -> RouteParams) {
        val current = app.currentServer.value as RouteParams? ?: RouteParams()
        app.currentServer.value = change(current)
    }

    fun setLocation(country: String) = update { it.copy(country = country) }

    fun setProtocol(protocol: String) = update { it.copy(protocol = protocol) }

    fun setNetwork(network: String) = update { it.copy(operator = network) }
}

/** A vote (tag 3): the server's new tallies go to onFeedback; a failure is told in a toast. */
class FeedbackSubmitAction(
    private val scope: CoroutineScope,
    private val app: BoltApp,
    private val result: TestResultState,
    private val onFeedback: ValueCallback,
    private val linkHandler: LinkHandler,
    private val tag: Byte,
) : ValueCallback {
    override fun invoke(up: Any?): Any? = scope.launch {
        linkHandler.tellingFailures { onFeedback(app.getRepository().api.vote(result.id, up as Boolean)) }
    }
}

/** A channel button (tag 1). */
class ChannelOpenAction(private val onChannelClick: ValueCallback, private val channel: JoinChannel, private val tag: Byte) : Action {
    override fun invoke(): Any? = onChannelClick(channel)
}

/**
 * "I joined" (tag 2): runs the suspend check recheck once at a time. It returns the channels still
 * to join, or null when the check failed; either is told through onFailure.
 */
class JoinCheckAction(
    private val scope: CoroutineScope,
    checking: ReadableState,
    private val recheck: ValueCallback,
    private val onFailure: ValueCallback,
    private val tag: Byte,
) : Action {
    private val checking = checking as WritableState

    override fun invoke(): Any? {
        if (checking.value == true) return Unit
        checking.value = true
        return scope.launch {
            try {
                val left = suspendCoroutineUninterceptedOrReturn<Any?> { recheck(it) } as List<*>?
                when {
                    left == null -> onFailure("بررسی عضویت انجام نشد؛ دوباره تلاش کنید.")
                    left.isNotEmpty() -> onFailure("هنوز عضو همه‌ی کانال‌ها نشده‌اید.")
                }
            } finally {
                checking.value = false
            }
        }
    }
}

/** The official bot's row (tag 0): its profile in Telegram. */
class BotRowClickAction(private val linkHandler: LinkHandler, private val botLogin: BotLoginController, private val tag: Byte) : Action {
    override fun invoke(): Any? = linkHandler.openTelegramLink(botLogin.botUrl)
}

/** The one-tap login (tag 0): the bot link with its start code, in Telegram. */
class BotLinkOpenAction(private val linkHandler: LinkHandler, private val botLink: String, private val tag: Byte) : Action {
    override fun invoke(): Any? = linkHandler.openTelegramLink(botLink)
}

/** Installing the update (tag 4): the update controller downloads it and starts the installer. */
class InstallUpdateAction(private val app: BoltApp, private val tag: Byte) : Action {
    override fun invoke(): Any? {
        app.getRepository().bootstrapFlow.value.update?.let { app.tunnelController.install(it) }
        return Unit
    }
}

/** "Check for updates": fetches the bootstrap again and says when there is nothing new. */
class UpdateCheckAction(
    private val scope: CoroutineScope,
    private val checking: WritableState,
    private val app: BoltApp,
    private val linkHandler: LinkHandler,
) : Action {
    override fun invoke(): Any? {
        if (checking.value == true) return Unit
        checking.value = true
        return scope.launch {
            val synced = try {
                app.getRepository().syncBootstrap()
            } finally {
                checking.value = false
            }
            if (!synced) {
                linkHandler.showMessage(Messages.NETWORK_ERROR)
            } else if (!UpdateChecks.isAvailable(app.getRepository().bootstrapFlow.value.update)) {
                linkHandler.showMessage("از آخرین نسخه استفاده می\u200cکنید.")
            }
        }
    }
}

/** A filter choice: tag 1 location, 2 protocol, 3 network; then the sheet closes. */
class FilterSelectAction(private val controller: FilterController, private val sheetState: WritableState, private val tag: Byte) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        val choice = value as String
        when (tag.toInt()) {
            1 -> controller.setLocation(choice)
            2 -> controller.setProtocol(choice)
            3 -> controller.setNetwork(choice)
            else -> throw IllegalStateException("no filter for tag $tag")
        }
        sheetState.value = null
        return Unit
    }
}

/** Copies the subscription link (tag 16). */
class CopyLinkAction(private val linkHandler: LinkHandler, private val subscription: DeviceSettings, private val tag: Byte) : Action {
    override fun invoke(): Any? = linkHandler.activity.copyToClipboard(subscription.subscriptionLink, "لینک اشتراک کپی شد")
}

/** The filter sheet's lists: one button per option, the selected one marked. */
object FilterSections {
    @JvmStatic
    fun OptionSection(title: String, options: List<*>, selected: String, onSelect: ValueCallback, c: Composer, changed: Int) =
        Material3.Column(c) {
            Material3.Text(title, c)
            options(options, selected, onSelect, c)
        }

    @JvmStatic
    fun LocationSection(locations: List<*>, selected: String, onSelect: ValueCallback, c: Composer, changed: Int) =
        Material3.Column(c) { options(locations, selected, onSelect, c) }

    private fun options(options: List<*>, selected: String, onSelect: ValueCallback, c: Composer) {
        LazyLists.LazyColumn(c) {
            items(options.size) { i ->
                val option = options[i] as String
                Material3.Button({ onSelect(option) }, c) { Material3.Text(if (option == selected) "✓ $option" else option, c) }
            }
        }
    }
}

object TextFormat {
    /** ASCII digits as Persian digits: "1.2.2" is "۱.۲.۲". */
    @JvmStatic
    fun localizeDigits(text: String): String = buildString {
        for (ch in text) append(if (ch in '0'..'9') '۰' + (ch - '0') else ch)
    }

    /** The subscription's usage. */
    @JvmStatic
    fun UsageIndicator(usage: String, modifier: ModifierTarget?, color: Any?, c: Composer, changed: Int, defaults: Int) =
        Material3.Text("مصرف: " + localizeDigits(usage), c)
}

object AddressUtils {
    /** The validity as shown before " اعتبار": a number of days, or the server's text. */
    @JvmStatic
    fun format(validity: String): String =
        if (validity.isNotEmpty() && validity.all { it.isDigit() }) TextFormat.localizeDigits(validity) + " روز" else TextFormat.localizeDigits(validity)
}

object UpdateChecks {
    private const val CURRENT_VERSION = "1.2.2"

    /** True when update is newer than this build and can be downloaded. */
    @JvmStatic
    fun isAvailable(update: AppUpdate?): Boolean {
        if (update == null || update.mirrors.isEmpty()) return false
        val offered = update.versionName.split('.').map { it.toIntOrNull() ?: 0 }
        val current = CURRENT_VERSION.split('.').map { it.toInt() }
        for (i in 0 until maxOf(offered.size, current.size)) {
            val diff = offered.getOrElse(i) { 0 } - current.getOrElse(i) { 0 }
            if (diff != 0) return diff > 0
        }
        return false
    }
}
