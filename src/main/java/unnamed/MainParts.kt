/*
 * The pieces MainScreenKt builds: the root content with the app theme, the navigation host and its
 * destinations, the blocking status view, the tab pager and its bottom bar, the bar's items and
 * callbacks, the remembered initial values, the restart blocks and the LinkHandler method
 * references.
 */
package unnamed

import android.os.Bundle
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.launch
import org.bratavex.vpnbolt.BoltApp
import org.bratavex.vpnbolt.MainActivity

/** The app palette; colours are packed as Compose packs them (ARGB in the high 32 bits). */
class ThemeState {
    @JvmField val background = color(0xFF0E1320)
    @JvmField val barBackground = color(0xFF151B2B)
    @JvmField val surface = color(0xFF1C2338)
    @JvmField val divider = color(0xFF2A3350)
    @JvmField val accent = color(0xFFFFC83D)
    @JvmField val activeContent = color(0xFF10131C)
    @JvmField val inactiveContent = color(0xFF8D96B0)
    @JvmField val textPrimary = color(0xFFF2F4FA)
    @JvmField val textSecondary = color(0xFFA9B1C7)
    @JvmField val warning = color(0xFFFFA24D)
    @JvmField val success = color(0xFF4CD98A)
    @JvmField val highlight = color(0xFF7FB8FF)

    // Other names for the title and body text.
    @JvmField val g = textPrimary
    @JvmField val h = textSecondary
    @JvmField val textColor = textPrimary
    @JvmField val labelColor = textSecondary
    // The login code card and the downloads notes.
    @JvmField val codeText = accent
    @JvmField val codeBackground = barBackground
    @JvmField val noteText = textSecondary

    // Other names for the text colours.
    @JvmField val primaryText = textPrimary
    @JvmField val secondaryText = textSecondary
    @JvmField val warningText = warning

    private companion object {
        fun color(argb: Long): Long = argb shl 32
    }
}

/** One bottom-bar item. */
data class NavDestination(@JvmField val label: String, @JvmField val icon: Int)

/** The activity's root content (tag 1): the app theme around MainScreen. */
class ScreenContent(private val activity: MainActivity, private val savedState: Bundle?, private val tag: Byte) : ComposableLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        c.provide(ThemeLocals.current.provides(ThemeState())) {
            c.provide(TextStyleLocals.current.provides(LoginStyles())) {
                MainScreenKt.MainScreen(activity.application as BoltApp, activity, c, 0)
            }
        }
        return Unit
    }
}

/** The navigation host (tag 0) with the LinkHandler's routes; "tabs" is the tabbed screen. */
class MainContent(
    private val navController: NavController,
    private val app: BoltApp,
    private val linkHandler: LinkHandler,
    private val savedState: WritableState,
    private val bootstrapState: WritableState,
    private val tag: Byte,
) : ComposableLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        NavHosts.navHost(navController, "tabs", composer as Composer) { graph ->
            graph.composable("tabs") { _, c -> MainScreenKt.StatusBanner(app, c, 0) }
            graph.composable("config/{id}", mapOf("id" to ArgType.LONG)) { entry, c -> ServerPages.config(entry.arguments!!.getLong("id"), app, linkHandler, c) }
            graph.composable("login") { _, c -> LoginScreen.show(app, c) }
            graph.composable("faq") { _, c -> HelpPages.faq(app, c) }
            graph.composable("guides") { _, c -> HelpPages.guides(app, c) }
            graph.composable("guide/{slug}") { entry, c -> HelpPages.guide(app, entry.arguments?.getString("slug").orEmpty(), c) }
            graph.composable("article") { _, c -> HelpPages.article(app, c) }
        }
        return Unit
    }
}

/** The status that blocks the app (tag 1): its title and message. */
class StatusContent(private val bootstrapState: WritableState, private val tag: Byte) : ComposableLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val status = (bootstrapState.value as BootstrapResponse).status
        Material3.Column(c) {
            c.startGroup(if (status.title.isBlank()) 0 else 1)
            if (status.title.isNotBlank()) Material3.Text(status.title, c)
            c.endGroup(false)
            Material3.Text(status.message, c)
        }
        return Unit
    }
}

object StatusChecks {
    /** A status is shown only when it says something. */
    @JvmStatic
    fun isValid(status: StatusInfo): Boolean = status.message.isNotBlank()
}

/** The tab pages (tag 0): Home, Servers, Smart and More; Smart and More under their title. */
class PagerContent(private val pagerState: PagerState, private val app: BoltApp, private val tag: Byte) : ComposableFunction {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        Pagers.horizontalPager(pagerState, null, c) { page ->
            when (page) {
                0 -> ServerPages.home(app, c)
                1 -> ServerPages.servers(app, c)
                else -> Screens.title((MainScreenKt.navItems[page] as NavDestination).label, c)
            }
            if (page == 3) AccountCard.show(app, c)
            when (page) {
                2 -> MorePages.smart(app, c)
                3 -> MorePages.more(app, c)
            }
        }
        return Unit
    }
}

/** The scaffold's bottom bar (tag 1): the NavBar, whose selection scrolls the pager. */
class BottomBarContent(private val pagerState: PagerState, private val scope: CoroutineScope, private val tag: Byte) : ComposableLambda {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val onSelect = Effects.remember(c) {
            object : ValueCallback {
                override fun invoke(page: Any?): Any? = scope.launch { pagerState.animateScrollToPage(page as Int) }
            }
        }
        MainScreenKt.NavBar(pagerState.currentPage(), onSelect, c, 0)
        return Unit
    }
}

/** A bar item's click (tag 0): selects its index. */
class NavClick(private val onSelect: ValueCallback, private val index: Int, private val tag: Byte) : Action {
    override fun invoke(): Any? = onSelect.invoke(index)
}

/** Back on a tab other than the first (tag 0): scroll to the first page. */
class PagerBack(private val scope: CoroutineScope, private val pagerState: PagerState, private val tag: Byte) : Action {
    override fun invoke(): Any? = scope.launch { pagerState.animateScrollToPage(0) }
}

/** Remembered initial values: tag 15 a false flag state, tag 16 the page count. */
class InitialValue(private val tag: Byte) : Action {
    override fun invoke(): Any? = when (tag.toInt()) {
        15 -> SnapshotState(false)
        16 -> 4
        else -> throw IllegalStateException("no initial value for tag $tag")
    }
}

/** The bar item's press detection (tag 1): pressed is true while a press lasts. */
class PressHandler(private val pressed: ReadableState, private val tag: Byte) : PointerInputEventHandler {
    override suspend fun invoke(scope: GraphicsLayerHost) {
        TapGestures.detectPress(scope) {
            (pressed as WritableState).value = true
            it.tryAwaitRelease()
            pressed.value = false
        }
    }
}

/** The bar item's layer (tag 9): scaled by the press animation. */
class ScaleLayer(private val pressScale: ReadableState, private val tag: Byte) : ValueCallback {
    override fun invoke(layer: Any?): Any? {
        val scale = (pressScale.value as Number).toFloat()
        (layer as LayerProperties).scaleX = scale
        layer.scaleY = scale
        return Unit
    }
}

/** LinkHandler methods bound as functions: tag 1 openTelegramLink, 2 showMessage, 3 resolveUrl. */
open class MethodReference(
    arity: Int,
    @JvmField val receiver: Any?,
    owner: Class<*>,
    @JvmField val name: String,
    signature: String,
    flags: Int,
    private val tag: Byte,
) : ReferenceFunction, ValueCallback {
    override fun invoke(argument: Any?): Any? {
        val handler = receiver as LinkHandler
        val text = argument as String
        return when (tag.toInt()) {
            1 -> handler.openTelegramLink(text)
            2 -> handler.showMessage(text)
            3 -> handler.resolveUrl(text)
            else -> throw IllegalStateException("no method for tag $tag")
        }
    }
}

/** MainScreen's restart block (tags 0-4 alike). */
class MainScreenRestart(private val app: BoltApp, private val activity: MainActivity, private val changed: Int, private val tag: Byte) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        MainScreenKt.MainScreen(app, activity, composer as Composer, changed or 1)
        return Unit
    }
}

class NavItemRestart(
    private val destination: NavDestination,
    private val selected: Boolean,
    private val weight: LayoutWeight,
    private val onClick: Action,
    private val changed: Int,
) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        MainScreenKt.NavItem(destination, selected, weight, onClick, composer as Composer, changed or 1)
        return Unit
    }
}

class NavBarRestart(private val selectedIndex: Int, private val changed: Int, private val onSelect: ValueCallback) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        MainScreenKt.NavBar(selectedIndex, onSelect, composer as Composer, changed or 1)
        return Unit
    }
}

class StatusBannerRestart(private val app: BoltApp, private val changed: Int, private val tag: Byte) : ComposableLambda {
    override fun invoke(composer: Any?, force: Any?): Any? {
        MainScreenKt.StatusBanner(app, composer as Composer, changed or 1)
        return Unit
    }
}
