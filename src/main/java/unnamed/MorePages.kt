/*
 * The pages that host ScreenLambda: the Smart and More tabs, and the help routes (faq, guides,
 * guide/{slug}, article) with their content from the server, or its stored copy when the server
 * cannot be reached.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import org.bratavex.vpnbolt.BoltApp

object MorePages {
    /**
     * The Smart tab (ScreenLambda tag 0): signed out the sign-in prompt, signed in the subscription.
     * It loads again when the sign-in changes or a retry counts up.
     */
    @JvmStatic
    fun smart(app: BoltApp, c: Composer) {
        val sync = Effects.collectAsState(app.getSession().syncFlow, c)
        val screenState = Effects.remember(c) { SnapshotState(LoadingState) }
        val retries = Effects.remember(c) { SnapshotState(0) }
        val signedIn = (sync.value as SyncState).isSignedIn
        Effects.launched(c, listOf(signedIn, retries.value)) {
            if (signedIn) {
                screenState.value = LoadingState
                screenState.value = loadSmart(app)
            } else {
                screenState.value = LinkState
            }
        }
        ScreenLambda(app, screenState, retries, 0.toByte()).invoke(LayoutScope.INSTANCE, c, 1)
    }

    private suspend fun loadSmart(app: BoltApp): ScreenState = try {
        PayloadState(app.getRepository().refreshConfig())
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException) {
        if (e.code == "login_required") LinkState else DetailState(e.message.orEmpty())
    } catch (e: Exception) {
        DetailState(Messages.NETWORK_ERROR)
    }

    /**
     * The More tab below the account card: the version card (BoltScreenLambda kind 3), the links
     * (ScreenLambda tag 4) and the downloads (LoginFlowLambda mode 7); while the privacy flag is
     * set, the privacy and sources page (ScreenLambda tag 6) instead.
     */
    @JvmStatic
    fun more(app: BoltApp, c: Composer) {
        val theme = c.consume(ThemeLocals.current) as ThemeState
        val linkHandler = c.consume(CompositionLocals.LOCAL_LINK_HANDLER) as LinkHandler
        val bootstrap = Effects.collectAsState(app.getRepository().bootstrapFlow, c)
        val scope = Effects.remember(c) { Effects.scope(c) }
        val checkingUpdate = Effects.remember(c) { SnapshotState(false) }
        val privacy = Effects.remember(c) { SnapshotState(false) }
        c.startGroup(if (privacy.value == true) 1 else 0)
        if (privacy.value == true) {
            ScreenLambda(app, theme, privacy).invoke(LayoutScope.INSTANCE, c, 1)
        } else {
            BoltScreenLambda(app, theme, scope, linkHandler, bootstrap, checkingUpdate).invoke(LayoutScope.INSTANCE, c, 1)
            ScreenLambda(linkHandler, bootstrap, privacy, 4.toByte()).invoke(LayoutScope.INSTANCE, c, 1)
            LoginFlowLambda(downloads(bootstrap.value as BootstrapResponse), theme, app, "سایر سیستم\u200cعامل\u200cها", 7.toByte())
                .invoke(LayoutScope.INSTANCE, c, 1)
        }
        c.endGroup(false)
    }

    /**
     * The client apps of the bootstrap as download items: an item's packageName is its category's
     * platform, so the Android apps come first. Null (loading) until the bootstrap lists apps.
     */
    private fun downloads(bootstrap: BootstrapResponse): DownloadsState? {
        if (bootstrap.apps.isEmpty()) return null
        val items = bootstrap.apps.flatMap { category ->
            category.apps.map { ChannelItem(it.title, it.link, packageName = category.platform, category = category.title) }
        }
        return DownloadsState(items, emptyList())
    }
}

object HelpPages {
    @JvmStatic
    fun faq(app: BoltApp, c: Composer) = page(app, "سؤالات متداول", c) { content ->
        Material3.Text("سؤالات متداول", c)
        for (item in content.faqs) {
            item as FaqItem
            Material3.Text(item.question, c)
            Material3.Text(item.answer, c)
        }
    }

    /** The guides as a link group (ScreenLambda tag 2); a guide opens its guide/{slug} page. */
    @JvmStatic
    fun guides(app: BoltApp, c: Composer) = page(app, "راهنماها", c) { content ->
        val items = content.guides.map { ChannelItem((it as Guide).title, "vpnbolt://guide/" + it.slug) }
        val theme = c.consume(ThemeLocals.current) as ThemeState
        val linkHandler = c.consume(CompositionLocals.LOCAL_LINK_HANDLER) as LinkHandler
        ScreenLambda(ServerGroup("راهنماها", items), theme, linkHandler, 2.toByte()).invoke(LayoutScope.INSTANCE, c, 1)
    }

    @JvmStatic
    fun guide(app: BoltApp, slug: String, c: Composer) = page(app, "راهنما", c) { content ->
        Material3.Text("راهنما", c)
        val guide = content.guides.firstOrNull { (it as Guide).slug == slug } as Guide?
        c.startGroup(if (guide == null) 0 else 1)
        if (guide == null) {
            Material3.Text("این راهنما پیدا نشد.", c)
        } else {
            Material3.Text(guide.title, c)
            Material3.Text(guide.body, c)
        }
        c.endGroup(false)
    }

    /** The v2ray guide: the article, then the client-app chooser (ScreenLambda tag 5). */
    @JvmStatic
    fun article(app: BoltApp, c: Composer) = page(app, "راهنمای v2ray", c) { content ->
        Material3.Text("راهنمای v2ray", c)
        Material3.Text(content.article.title, c)
        Material3.Text(content.article.body, c)
        val theme = c.consume(ThemeLocals.current) as ThemeState
        val linkHandler = c.consume(CompositionLocals.LOCAL_LINK_HANDLER) as LinkHandler
        val bootstrap = Effects.collectAsState(app.getRepository().bootstrapFlow, c)
        ScreenLambda(theme, bootstrap, linkHandler, 5.toByte()).invoke(LayoutScope.INSTANCE, c, 1)
    }

    /** A help page: its title and a spinner while the content loads, its message if none came, else body. */
    private fun page(app: BoltApp, title: String, c: Composer, body: (ContentResponse) -> Unit) {
        val state = Effects.remember(c) { SnapshotState(LoadingState) }
        Effects.launched(c, listOf(state)) {
            state.value = app.getRepository().fetchContent() ?: DetailState(Messages.NETWORK_ERROR)
        }
        Material3.Column(c) {
            when (val value = state.value) {
                is ContentResponse -> {
                    c.startGroup(1)
                    body(value)
                    c.endGroup(false)
                }
                else -> {
                    c.startGroup(0)
                    Material3.Text(title, c)
                    if (value is DetailState) Material3.Text(value.message, c) else Widgets.placeholder(null, c, 0)
                    c.endGroup(false)
                }
            }
        }
    }
}
