/*
 * The app's own composables for the main screen: a page title, first-run onboarding, the loading
 * spinner and label, the join-required screen, and the buttons and vote prompt BoltScreenLambda
 * draws.
 */
package unnamed

object Screens {
    /** A page that shows its title. */
    @JvmStatic
    fun title(title: String, c: Composer) = Material3.Column(c) { Material3.Text(title, c) }

    /** The first-run page: a welcome with the service's name and a start button that ends it. */
    @JvmStatic
    fun onboarding(bootstrap: BootstrapResponse, absolute: ValueCallback, onDone: ValueCallback, c: Composer, changed: Int) {
        Material3.Column(c) {
            Material3.Text("خوش آمدید", c)
            c.startGroup(if (bootstrap.displayName.isBlank()) 0 else 1)
            if (bootstrap.displayName.isNotBlank()) Material3.Text(bootstrap.displayName, c)
            c.endGroup(false)
            Material3.Button({ onDone.invoke(null) }, c) { Material3.Text("شروع", c) }
        }
    }

    @JvmStatic
    fun progressIndicator(modifier: Any?, size: Float, c: Composer, changed: Int, defaults: Int) = Material3.CircularProgressIndicator(c)

    @JvmStatic
    fun loadingText(modifier: Any?, c: Composer, changed: Int) = Material3.Text("در حال بارگذاری…", c)

    /**
     * The channels the server wants joined (BoltScreenLambda kind 1: one button per channel and
     * "I joined"), then support and sign-out. A channel opens in Telegram; the check is the suspend
     * function recheck, whose failures go to toast.
     */
    @JvmStatic
    fun serverLinksScreen(
        channels: List<*>,
        contact: String,
        openTelegram: ValueCallback,
        recheck: ValueCallback,
        onSignOut: Action,
        toast: ValueCallback,
        c: Composer,
        changed: Int,
    ) {
        val scope = Effects.remember(c) { Effects.scope(c) }
        val checking = Effects.remember(c) { SnapshotState(false) }
        val onChannelClick = Effects.remember(c) {
            object : ValueCallback {
                override fun invoke(channel: Any?): Any? = openTelegram.invoke((channel as JoinChannel).url)
            }
        }
        val onCheck = Effects.remember(c) {
            object : ValueCallback {
                override fun invoke(continuation: Any?): Any? = recheck.invoke(continuation)
            }
        }
        val onFailure = Effects.remember(c) {
            object : ValueCallback {
                override fun invoke(message: Any?): Any? = toast.invoke(message)
            }
        }
        Material3.Column(c) {
            Material3.Text("برای ادامه، عضو این کانال‌ها شوید:", c)
            BoltScreenLambda(channels, scope, onCheck, onFailure, onChannelClick, checking).invoke(LayoutScope.INSTANCE, c, 1)
            c.startGroup(if (contact.isBlank()) 0 else 1)
            if (contact.isNotBlank()) Material3.Button({ openTelegram.invoke(contact) }, c) { Material3.Text("پشتیبانی", c) }
            c.endGroup(false)
            Material3.Button(onSignOut, c) { Material3.Text("خروج از حساب", c) }
        }
    }
}

/** The app's buttons and its vote prompt. */
object ComposeHelpers {
    @JvmStatic
    fun FilledAction(label: String, icon: Int?, onClick: Function0<*>, modifier: ModifierTarget?, c: Composer, changed: Int, defaults: Int) =
        Material3.Button(onClick, c) { Material3.Text(label, c) }

    @JvmStatic
    fun OutlinedAction(label: String, onClick: Function0<*>, modifier: ModifierTarget?, c: Composer, changed: Int, defaults: Int) =
        Material3.Button(onClick, c) { Material3.Text(label, c) }

    /** 👍 and 👎 with their counts; a tap votes up (true) or down (false). */
    @JvmStatic
    fun FeedbackPrompt(positive: Int, negative: Int, userChoice: Int, onVote: ValueCallback, modifier: ModifierTarget?, c: Composer, changed: Int) {
        Material3.Row(c) {
            Material3.Button({ onVote(true) }, c) { Material3.Text("👍 " + TextFormat.localizeDigits(positive.toString()), c) }
            Material3.Button({ onVote(false) }, c) { Material3.Text("👎 " + TextFormat.localizeDigits(negative.toString()), c) }
        }
    }

    // ServerPanels' widgets: l a locked server, d a compact server chip, s a server card, b an ad
    // card, a a filled button, k the lock block; d0 and c0 are Modifier.padding.

    /** A locked server: its name behind a lock; a tap asks for the login. */
    @JvmStatic
    fun l(server: Server, onClick: Action, modifier: ModifierTarget?, c: Composer, changed: Int) =
        Material3.Button(onClick, c) { Material3.Text("🔒 " + server.name, c) }

    /** A compact server chip: the name opens the config, the country the country's list. */
    @JvmStatic
    fun d(server: Server, open: Action, country: Action, modifier: ModifierTarget?, c: Composer, changed: Int) =
        Material3.Row(c) {
            Material3.Button(open, c) { Material3.Text(server.name, c) }
            Material3.Button(country, c) { Material3.Text("📍 " + server.country, c) }
        }

    /**
     * A server card: the name (starred for the first server) opens the config, then protocol and
     * network, the country's list, one button per client app and the votes.
     */
    @JvmStatic
    fun s(
        server: Server,
        first: Boolean,
        apps: List<*>,
        open: Action,
        country: Action,
        onApp: ValueCallback,
        onVote: ValueCallback,
        absolute: ValueCallback,
        modifier: ModifierTarget?,
        c: Composer,
        changed: Int,
    ) = Material3.Column(c) {
        Material3.Button(open, c) { Material3.Text(if (first) "⭐ " + server.name else server.name, c) }
        Material3.Text(server.protocol + " · " + server.operator, c)
        Material3.Button(country, c) { Material3.Text("📍 " + server.country, c) }
        Material3.Row(c) {
            for (app in apps) Material3.Button({ onApp(app) }, c) { Material3.Text((app as CatalogEntry).title, c) }
        }
        val votes = server.votes
        Material3.Row(c) {
            Material3.Button({ onVote(true) }, c) { Material3.Text(votes?.let { "👍 " + TextFormat.localizeDigits(it.likes.toString()) } ?: "👍", c) }
            Material3.Button({ onVote(false) }, c) { Material3.Text(votes?.let { "👎 " + TextFormat.localizeDigits(it.dislikes.toString()) } ?: "👎", c) }
        }
    }

    /** An ad: its title; a tap opens it. */
    @JvmStatic
    fun b(ad: AdButton, imageUrl: String?, onClick: ValueCallback, modifier: ModifierTarget?, c: Composer, changed: Int) =
        Material3.Button({ onClick(ad) }, c) { Material3.Text(ad.title, c) }

    @JvmStatic
    fun a(label: String, icon: Int?, onClick: Function0<*>, modifier: ModifierTarget?, c: Composer, changed: Int, defaults: Int) =
        FilledAction(label, icon, onClick, modifier, c, changed, defaults)

    /** The lock block: how many servers are locked, and the login. */
    @JvmStatic
    fun k(lockedCount: Int, onClick: Action, modifier: ModifierTarget?, c: Composer, changed: Int) = Material3.Column(c) {
        Material3.Text("🔒 " + TextFormat.localizeDigits(lockedCount.toString()) + " سرور قفل‌دار", c)
        Material3.Text("با ورود، همه‌ی سرورها و کانکشن هوشمند باز می‌شود.", c)
        Material3.Button(onClick, c) { Material3.Text("ورود با تلگرام", c) }
    }

    @JvmStatic
    fun d0(m: ModifierTarget?, horizontal: Float, vertical: Float): Modifier = FileIo.padding(m, horizontal, vertical)

    @JvmStatic
    fun c0(m: ModifierTarget?, all: Float): Modifier = FileIo.padding(m, all)

    @JvmStatic
    fun labeledButton(label: String, icon: Int?, onClick: Callback, modifier: ModifierTarget?, c: Composer, changed: Int, defaults: Int) =
        FilledAction(label, icon, onClick as Function0<*>, modifier, c, changed, defaults)

    @JvmStatic
    fun textButton(label: String, onClick: Callback, modifier: ModifierTarget?, c: Composer, changed: Int, defaults: Int) =
        OutlinedAction(label, onClick as Function0<*>, modifier, c, changed, defaults)
}
