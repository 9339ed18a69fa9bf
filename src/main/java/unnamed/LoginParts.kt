/*
 * What LoginFlowLambda's app modes are made of: the login code flow (LoginViewModel and its
 * CodeState), the login route's screen, the account card, the banners and buttons those screens
 * draw, the actions their buttons run, and the models of the config and downloads cards.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.bratavex.vpnbolt.BoltApp

/**
 * A login code as the screen shows it. status is "starting", an active code's server status
 * ("pending"), or "approved", "denied", "expired", "failed" (error says why); action is the
 * server's last answer for the code; weakConnection is set while polls fail.
 */
data class CodeState(
    @JvmField val status: String,
    @JvmField val code: String = "",
    @JvmField val secondsLeft: Int = 0,
    @JvmField val botLink: String = "",
    @JvmField val error: String = "",
    @JvmField val action: String = "",
    @JvmField val weakConnection: Boolean = false,
)

/**
 * The login code flow: start() asks for a code, counts its lifetime down and polls its status
 * until the bot approves or denies it or it expires. An approved code's token is saved in the
 * session, then onSignedIn runs.
 */
class LoginViewModel(private val app: BoltApp, private val onSignedIn: () -> Unit) : RememberObserver {
    @JvmField
    val state = SnapshotState(CodeState("starting"))
    private val scope = kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var job: Job? = null

    private var current: CodeState
        get() = state.value as CodeState
        set(value) {
            state.value = value
        }

    fun start() {
        job?.cancel()
        current = CodeState("starting")
        job = scope.launch { run() }
    }

    private suspend fun run() = coroutineScope {
        val api = app.getRepository().api
        val code = try {
            api.requestAuthCode()
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            current = CodeState("failed", error = e.message.orEmpty())
            return@coroutineScope
        } catch (e: Exception) {
            current = CodeState("failed", error = Messages.NETWORK_ERROR)
            return@coroutineScope
        }
        current = CodeState("pending", code.code, code.lifetime, code.botLink, action = "pending")
        val countdown = launch {
            while (current.secondsLeft > 0) {
                delay(1_000L)
                current = current.copy(secondsLeft = current.secondsLeft - 1)
            }
            current = current.copy(status = "expired")
        }
        while (true) {
            delay(POLL_MILLIS)
            if (!countdown.isActive) break
            val answer = try {
                api.fetchAuthStatus(code.code)
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                current = current.copy(weakConnection = true)
                continue
            } catch (e: ApiException) {
                continue
            }
            when (answer.status) {
                "approved" -> {
                    countdown.cancel()
                    app.getSession().saveToken(answer.token)
                    current = current.copy(status = "approved", action = answer.status, weakConnection = false)
                    onSignedIn()
                }
                "denied", "expired" -> {
                    countdown.cancel()
                    current = current.copy(status = answer.status, action = answer.status, weakConnection = false)
                }
                else -> current = current.copy(action = answer.status, weakConnection = false)
            }
        }
    }

    override fun onForgotten() = scope.cancel()

    companion object {
        const val POLL_MILLIS = 2_000L
    }
}

/** LoginViewModel::start as a function (tags 5, 6, 7: the retry buttons). */
class StartFunction(
    arity: Int,
    @JvmField val receiver: Any?,
    owner: Class<*>,
    @JvmField val name: String,
    signature: String,
    flags: Int,
    private val tag: Byte,
) : Action {
    override fun invoke(): Any? = (receiver as LoginViewModel).start()
}

/** Copies the login code (tag 1 a tap on the code, tag 2 "کپی کد"). */
class CodeAction(private val linkHandler: LinkHandler, private val codeState: CodeState, private val tag: Byte) : Action {
    override fun invoke(): Any? = linkHandler.activity.copyToClipboard(codeState.code, "کد کپی شد")
}

/** "ورود با تلگرام" (tag 7): the login route. */
class LoginIconAction(private val linkHandler: LinkHandler, private val tag: Byte) : Action {
    override fun invoke(): Any? = linkHandler.openLogin()
}

/** Fetches the bootstrap again (tag 3), so the bot's address can arrive. */
class AppAction(private val app: BoltApp, private val tag: Byte) : Action {
    override fun invoke(): Any? = app.scope.launch { app.getRepository().syncBootstrap() }
}

/** Runs the function the state holds now (tag 6 the item provider, tag 11 the sign-out). */
class StateObserver(private val holder: StateHolder, private val tag: Byte) : Action {
    override fun invoke(): Any? = (holder.value as Function0<*>).invoke()
}

/** The login route: its title and LoginFlowLambda's login body (mode 5). */
object LoginScreen {
    @JvmStatic
    fun show(app: BoltApp, c: Composer) {
        val linkHandler = c.consume(UriHandlerLocal.local) as LinkHandler
        val viewModel = Effects.remember(c) { LoginViewModel(app) { linkHandler.navigator.controller.popBackStack() } }
        Effects.launched(c, listOf(viewModel)) { viewModel.start() }
        val bootstrap = Effects.collectAsState(app.getRepository().bootstrapFlow, c)
        Material3.Column(c) {
            Material3.Text("ورود", c)
            LoginFlowLambda(viewModel, app, viewModel.state, bootstrap, 5.toByte()).invoke(LayoutScope.INSTANCE, c, 0)
        }
    }
}

/** The account card of the More tab (LoginFlowLambda mode 6); signing out tells the server. */
object AccountCard {
    @JvmStatic
    fun show(app: BoltApp, c: Composer) {
        val theme = c.consume(ThemeLocals.current) as ThemeState
        val linkHandler = c.consume(UriHandlerLocal.local) as LinkHandler
        val syncState = Effects.collectAsState(app.getSession().syncFlow, c)
        val signOut = Effects.remember(c) { SnapshotState({ app.scope.launch { app.getSession().resetAccountState() } }) }
        LoginFlowLambda(theme, linkHandler, syncState, signOut, 6.toByte()).invoke(LayoutScope.INSTANCE, c, 0)
    }
}

/** The login screen's notices. */
object Banners {
    @JvmStatic
    fun show(message: String, c: Composer, changed: Int) = Material3.Column(c) { Material3.Text(message, c) }

    /**
     * An active code: the bot card (BoltScreenLambda kind 2), the code card (LoginFlowLambda mode
     * 4) and the login steps (ScreenLambda tag 1), where botName names the service.
     */
    @JvmStatic
    fun showStatus(codeState: CodeState, botName: String, onRetry: Callback, c: Composer, changed: Int) {
        val theme = c.consume(ThemeLocals.current) as ThemeState
        val linkHandler = c.consume(UriHandlerLocal.local) as LinkHandler
        val handle = DeepLinkParser.extractTelegramHandle(codeState.botLink)
        val botLogin = BotLoginController(if (handle == null) "" else "https://t.me/" + handle.substring(1))
        val retry = object : Action {
            override fun invoke(): Any? = (onRetry as Function0<*>).invoke()
        }
        BoltScreenLambda(theme, handle, linkHandler, botLogin, codeState.botLink, retry).invoke(LayoutScope.INSTANCE, c, 0)
        LoginFlowLambda(codeState.botLink, theme, codeState, linkHandler, 4.toByte()).invoke(LayoutScope.INSTANCE, c, 0)
        ScreenLambda(theme, codeState, botName, 1.toByte()).invoke(LayoutScope.INSTANCE, c, 0)
    }
}

/** The login and downloads screens' buttons and containers. */
object Buttons {
    /** Digits as Persian digits. */
    @JvmStatic
    fun normalize(text: String): String = TextFormat.localizeDigits(text)

    @JvmStatic
    fun showSpinner(modifier: ModifierTarget?, c: Composer, changed: Int) = Material3.CircularProgressIndicator(c)

    /** One button per client app; a tap hands the app to onSelect. */
    @JvmStatic
    fun showList(apps: ArrayList<*>, modifier: ModifierTarget?, onSelect: ValueCallback, c: Composer, changed: Int, defaults: Int) =
        Material3.Column(c) {
            for (app in apps) Material3.Button({ onSelect.invoke(app) }, c) { Material3.Text((app as CatalogEntry).title, c) }
        }

    /** The ad of placement, if the server has one: a button that opens its link. */
    @JvmStatic
    fun logEvent(app: BoltApp, placement: String, modifier: ModifierTarget?, c: Composer, changed: Int) {
        val ad = Effects.remember(c) { SnapshotState(null) }
        Effects.launched(c, listOf(placement)) { ad.value = app.getRepository().fetchPage(placement) }
        val shown = ad.value as AdInfo?
        c.startGroup(if (shown == null) 0 else 1)
        if (shown != null) {
            val linkHandler = c.consume(UriHandlerLocal.local) as LinkHandler
            Material3.Button({
                app.scope.launch { app.getRepository().storeEntry(placement, shown.id) }
                linkHandler.handleLink(shown.link)
            }, c) { Material3.Text(shown.title, c) }
        }
        c.endGroup(false)
    }

    /** Widgets.contentBox and Widgets.section under these names: cards around content. */
    @JvmStatic
    fun placeholder(modifier: ModifierTarget?, content: RememberedLambda, c: Composer, changed: Int, defaults: Int) =
        Widgets.contentBox(modifier, content, c, changed, defaults)

    @JvmStatic
    fun header(modifier: ModifierTarget?, content: RememberedLambda, c: Composer, changed: Int) = Widgets.section(modifier, content, c, changed)

    /** A titled list of link items (LoginFlowLambda mode 8). */
    @JvmStatic
    fun section(title: String, items: List<*>, c: Composer, changed: Int) {
        val theme = c.consume(ThemeLocals.current) as ThemeState
        val linkHandler = c.consume(UriHandlerLocal.local) as LinkHandler
        LoginFlowLambda(theme, title, items, linkHandler, 8.toByte()).invoke(LayoutScope.INSTANCE, c, 0)
    }

    /** Widgets.screen under this name. */
    @JvmStatic
    fun page(app: BoltApp, content: RememberedLambda, c: Composer, changed: Int) = Widgets.screen(app, content, c, changed)
}

/** The downloads page: its items and notes. */
class DownloadsState(@JvmField val items: List<ChannelItem>, @JvmField val notes: List<String>)

/** The downloads page's blocks: tag 4 the loading placeholder, tag 5 the header. */
class ContentBlock(private val value: Any?, private val tag: Byte) : ComposableFunction {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        when (tag.toInt()) {
            4 -> Screens.loadingText(null, c, 0)
            5 -> Material3.Text("دانلودها", c)
            else -> throw IllegalStateException("no block for tag $tag")
        }
        return kotlin.Unit
    }
}

/** Fetches a config's signed link through LinkHandler.syncSince; a failure is told in a toast. */
private fun withConfigLink(linkHandler: LinkHandler, result: TestResultState, use: (ServerLink) -> Unit) =
    linkHandler.syncSince(result.id, ValueCallback { use(it as ServerLink) })

/** Opens the config in the client app chosen (tag 11); without that app, its download link. */
class FunctionAction(private val linkHandler: LinkHandler, private val result: TestResultState, private val tag: Byte) : ValueCallback {
    override fun invoke(choice: Any?): Any? = withConfigLink(linkHandler, result) { link ->
        val app = choice as CatalogEntry
        try {
            linkHandler.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.link)).setPackage(app.id))
        } catch (e: ActivityNotFoundException) {
            linkHandler.handleLink(app.link)
        }
    }
}

/** "کپی کانفیگ" (tag 17). */
class CopyAction(private val linkHandler: LinkHandler, private val result: TestResultState, private val tag: Byte) : Action {
    override fun invoke(): Any? = withConfigLink(linkHandler, result) { linkHandler.activity.copyToClipboard(it.link, "کانفیگ کپی شد") }
}

/** "کد QR" (tag 4): the config's link goes to qrState, which shows it as a QR code. */
class QrCodeAction(private val linkHandler: LinkHandler, private val result: TestResultState, private val qrState: StateHolder, private val tag: Byte) : Action {
    override fun invoke(): Any? = withConfigLink(linkHandler, result) { qrState.value = it.link }
}
