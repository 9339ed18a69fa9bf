/*
 * The server pages: Home (a short preview of each server list, the ad in the first), Servers (the
 * list the filter and deep links choose, page after page, with the filter sheet) and a config's
 * screen (its test results, the connect card, the QR code of its link and the vote prompt). Each
 * server section has a view model (ServerSection) that fills its PanelSection from the repository.
 */
package unnamed

import java.util.HashSet
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.bratavex.vpnbolt.BoltApp

/**
 * One server section's view model: the first page (the stored copy of an unfiltered list shows
 * while it loads), the next pages, votes and the ad of placement, if any.
 */
class ServerSection(private val app: BoltApp, params: RouteParams, title: String, signedIn: Boolean, private val placement: String?) :
    PanelActions, RememberObserver {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val seenAds = HashSet<Long>()
    private var job: Job? = null

    @JvmField
    val state = SnapshotState(PanelSection(params, c = title, g = signedIn))

    private val section get() = state.value as PanelSection

    private val repository get() = app.getRepository()

    private fun update(change: (PanelSection) -> PanelSection) {
        state.value = change(section)
    }

    init {
        retry()
    }

    override fun retry() {
        job?.cancel()
        update { it.copy(k = true, l = false, n = false) }
        job = scope.launch {
            val params = section.a
            if (section.b.isEmpty()) {
                repository.readCachedList(params)?.let { cached -> update { it.copy(b = cached.servers, f = cached.lockedCount) } }
            }
            try {
                val page = repository.fetchListPage(params, 0)
                val ad = placement?.let { repository.fetchPage(it) }
                update { it.copy(b = page.servers, d = 0, e = page.hasMore, f = page.lockedCount, i = emptyList(), j = ad, k = false, n = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: ApiException) {
                failed(if (e.code == "join_required") e.details else emptyList())
            } catch (e: Exception) {
                failed(emptyList())
            }
        }
    }

    /** A failure shows the stored copy if there is one, else the failure block or the channels. */
    private fun failed(channels: List<JoinChannel>) = update { it.copy(i = channels, k = false, n = it.b.isEmpty() && channels.isEmpty()) }

    override fun loadMore() {
        val current = section
        if (!current.e || current.k || current.l) return
        update { it.copy(l = true) }
        job = scope.launch {
            try {
                val page = repository.fetchListPage(current.a, current.d + 1)
                update { it.copy(b = it.b + page.servers, d = current.d + 1, e = page.hasMore, f = page.lockedCount, l = false) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The list ends here; "try again" loads it anew.
                update { it.copy(e = false, l = false) }
            }
        }
    }

    override suspend fun vote(server: Server, up: Boolean) {
        val result = repository.api.vote(server.e, up)
        update { s -> s.copy(b = s.b.map { if (it.e == server.e) it.withVotes(result) else it }) }
    }

    override fun adSeen(ad: AdButton) {
        val id = ad.a ?: return
        val placement = placement ?: return
        if (seenAds.add(id)) app.scope.launch { repository.storeEntry(placement, id) }
    }

    override fun onForgotten() = scope.cancel()
}

/** A config's detail: loaded once, again on "try again"; the votes follow this device's votes. */
class ConfigDetail(private val app: BoltApp, private val configId: Long) : RememberObserver {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    val result = SnapshotState(null)

    @JvmField
    val failed = SnapshotState(false)

    init {
        load()
    }

    fun load() {
        failed.value = false
        scope.launch {
            try {
                result.value = app.getRepository().fetchEntry(configId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failed.value = true
            }
        }
    }

    /** The vote prompt's answer (a VoteResult): the shown and the kept detail take its tallies. */
    val onVoted = object : ValueCallback {
        override fun invoke(votes: Any?): Any? {
            votes as VoteResult
            val updated = (result.value as TestResultState).copy(positiveCount = votes.likes, negativeCount = votes.dislikes, userChoice = votes.mine)
            val cache = app.getRepository().entryCache
            synchronized(cache) { cache[configId] = updated }
            result.value = updated
            return Unit
        }
    }

    val retry = object : Action {
        override fun invoke(): Any? {
            load()
            return Unit
        }
    }

    override fun onForgotten() = scope.cancel()
}

object ServerPages {
    /** The lists Home previews, with their titles. */
    private val HOME_LISTS = listOf(
        "best" to "بهترین‌ها",
        "fast" to "سریع‌ترین‌ها",
        "stable" to "پایدارترین‌ها",
        "new" to "تازه‌ها",
        "active" to "فعال‌ها",
    )

    /** Home: up to three unlocked servers of each list as chips; the first list carries the ad. */
    @JvmStatic
    fun home(app: BoltApp, c: Composer) = Material3.Column(c) {
        Material3.Text("خانه", c)
        val sync = signIn(app, c)
        HOME_LISTS.forEachIndexed { index, (kind, title) ->
            Material3.Text(title, c)
            section(app, RouteParams(kind = kind), title, if (index == 0) "home" else null, sync, 4, c)
        }
    }

    /** Servers: the filter buttons, the open filter sheet, then the whole list as cards. */
    @JvmStatic
    fun servers(app: BoltApp, c: Composer) = Material3.Column(c) {
        Material3.Text("سرورها", c)
        val params = Effects.collectAsState(app.currentServer, c).value as RouteParams? ?: RouteParams()
        val bootstrap = Effects.collectAsState(app.getRepository().bootstrapFlow, c)
        val sheet = Effects.remember(c) { SnapshotState(null) }
        val locations = Effects.remember(c) { SnapshotState(emptyList<String>()) }
        val controller = Effects.remember(c) { FilterController(app) }
        Effects.launched(c, listOf(locations)) { locations.value = app.getRepository().fetchCategories() }
        Material3.Row(c) {
            filterButton("کشور", params.country, FilterTab.LOCATION, sheet, c)
            filterButton("پروتکل", params.protocol, FilterTab.PROTOCOL, sheet, c)
            filterButton("شبکه", params.operator, FilterTab.NETWORK, sheet, c)
        }
        val open = sheet.value as FilterTab?
        c.startGroup(open?.ordinal ?: -1)
        if (open != null) {
            node(c, null) { BoltScreenLambda(open, params, controller, locations, sheet, bootstrap, 4).invoke(LayoutScope.INSTANCE, c, 1) }
        }
        c.endGroup(false)
        section(app, params, "", null, signIn(app, c), 8, c)
    }

    private fun filterButton(label: String, value: String, tab: FilterTab, sheet: SnapshotState, c: Composer) =
        Material3.Button({ sheet.value = tab }, c) { Material3.Text(if (value.isEmpty()) label else "$label: $value", c) }

    /** The sign-in state; a section loads anew when it changes. */
    private fun signIn(app: BoltApp, c: Composer): SyncState = Effects.collectAsState(app.getSession().syncFlow, c).value as SyncState

    private fun section(app: BoltApp, params: RouteParams, title: String, placement: String?, sync: SyncState, flags: Int, c: Composer) {
        c.startGroup(listOf(params, sync.isSignedIn, sync.entries).hashCode())
        val loader = Effects.remember(c) { ServerSection(app, params, title, sync.isSignedIn, placement) }
        val section = loader.state.value as PanelSection
        node(c, null) { ServerPanels.serverGroupContent(PanelScope(c), section, loader, flags) }
        c.endGroup(false)
    }

    /** config/{id}: the test results, the connect card, the QR code when asked for, the vote prompt. */
    @JvmStatic
    fun config(configId: Long, app: BoltApp, linkHandler: LinkHandler, c: Composer) = Material3.Column(c) {
        Material3.Text("کانفیگ", c)
        c.startGroup(configId.hashCode())
        val detail = Effects.remember(c) { ConfigDetail(app, configId) }
        val scope = Effects.remember(c) { Effects.scope(c) }
        val qr = Effects.remember(c) { SnapshotState(null) }
        val result = detail.result.value as TestResultState?
        when {
            result != null -> {
                c.startGroup(1)
                val theme = c.consume(ThemeLocals.current) as ThemeState
                node(c, null) { ComposeTestResultLambda(result, theme).invoke(LayoutScope.INSTANCE, c, 1) }
                node(c, null) { ComposeTestResultLambda(theme, result).invoke(LayoutScope.INSTANCE, c, 1) }
                node(c, null) { LoginFlowLambda(theme, linkHandler, result, qr, 2).invoke(LayoutScope.INSTANCE, c, 0) }
                (qr.value as String?)?.let { link -> QrCodes.show(link, c) }
                node(c, null) { BoltScreenLambda(theme, result, scope, app, detail.onVoted, linkHandler, 0).invoke(LayoutScope.INSTANCE, c, 1) }
                c.endGroup(false)
            }
            detail.failed.value == true -> {
                c.startGroup(2)
                ServerPanels.retryPrompt(detail.retry, c as ComposerImpl, 0)
                c.endGroup(false)
            }
            else -> Screens.loadingText(null, c, 0)
        }
        c.endGroup(false)
    }
}

/** The test-result cards' parts. */
object RowFactory {
    /** The server's icon (its flag). */
    @JvmStatic
    fun leadingIcon(icon: String, c: Composer, changed: Int) {
        if (icon.isNotEmpty()) Material3.Text(icon, c)
    }

    /** The server's score. */
    @JvmStatic
    fun trailingIndicator(indicator: String, c: Composer, changed: Int) {
        if (indicator.isNotEmpty()) Material3.Text(TextFormat.localizeDigits(indicator), c)
    }

    /** A metric: its label over its value. */
    @JvmStatic
    fun metricRow(label: String, value: String, modifier: Modifier, c: Composer, changed: Int) = Material3.Column(c) {
        Material3.Text(label, c)
        Material3.Text(if (value.isEmpty()) "—" else TextFormat.localizeDigits(value), c)
    }

    /** "label: value". */
    @JvmStatic
    fun labeledText(label: String, value: String, c: Composer, changed: Int) = Material3.Text("$label: $value", c)

    /** A check: passed (✅) or not (❌). */
    @JvmStatic
    fun labeledValue(changed: Int, c: Composer, ok: Boolean, label: String) = Material3.Text((if (ok) "✅ " else "❌ ") + label, c)
}

object NumberText {
    @JvmStatic
    fun localizeDigits(text: String): String = TextFormat.localizeDigits(text)
}
