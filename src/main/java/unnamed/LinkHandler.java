/*
 * Routes in-app links and deep links to navigation, tab selection or external apps. handleLink is
 * the entry point. A parsed DeepLinkRoute goes to navigate, which maps each route either to a tab
 * index through selectTab or to a named navigator destination. Anything else is opened externally
 * through the activity, with a toast when nothing can handle it. selectTab records the wanted tab
 * in the app's pendingLink and then brings the "tabs" destination to the top, popping back to an
 * existing one before navigating fresh. loadingState guards syncSince against overlapping sync
 * jobs.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bratavex.vpnbolt.BoltApp;
import org.bratavex.vpnbolt.MainActivity;

public final class LinkHandler {
    public final BoltApp app;
    public final MainActivity activity;
    public final AppNavigator navigator;
    public final MutableValue loadingState;
    public final MutableValue loginState;

    public LinkHandler(BoltApp app, MainActivity activity, AppNavigator navigator) {
        activity.getClass();
        navigator.getClass();
        this.app = app;
        this.activity = activity;
        this.navigator = navigator;
        // Login state starts empty and loading starts false. Both are Compose states, so readers
        // recompose when they change.
        this.loginState = ComposeUtils.mutableStateOf(null);
        this.loadingState = ComposeUtils.mutableStateOf(Boolean.FALSE);
    }

    public final String resolveUrl(String link) {
        link.getClass();
        // Delegates to the API client's resolver. handleLink uses this for links that start with a
        // slash.
        return this.app.getRepository().getApi().resolveUrl(link);
    }

    public final ArrayList getTabs() {
        // Reads the current catalog snapshot once. The returned list is a separate copy in catalog
        // order and does not follow later catalog changes.
        Iterable entries = this.app.getRepository().getBootstrapFlow().getValue().getCatalog();
        // Presized from the entries' size, or 10 when that size is not available.
        ArrayList tabs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(entries, 10));
        for (CatalogEntry entry : (Iterable<CatalogEntry>) entries) {
            tabs.add(new CatalogItem(entry.id, entry.title, entry.link));
        }
        return tabs;
    }

    /**
     * Each branch performs one action and returns. Home goes to tab 0, Smart to tab 2 and
     * RouteAction to tab 1, while the other routes navigate to named destinations. A route of none
     * of the listed kinds reaches noWhenBranchMatched.
     */
    public final void navigate(DeepLinkRoute deepLinkRoute) {
        AppNavigator navigator = this.navigator;
        if (deepLinkRoute.equals(HomeRoute.INSTANCE)) {
            selectTab(0);
            return;
        }
        if (deepLinkRoute.equals(SmartRoute.INSTANCE)) {
            selectTab(2);
            return;
        }
        // The route's params are pushed into currentServer before switching to tab 1, so the tab
        // opens with them already set.
        if (deepLinkRoute instanceof RouteAction) {
            ObservableValue currentServer = this.app.currentServer;
            RouteParams params = ((RouteAction) deepLinkRoute).params;
            currentServer.getClass();
            currentServer.updateState(null, params);
            selectTab(1);
            return;
        }
        if (deepLinkRoute instanceof ConfigRoute) {
            // Example: configId "abc" navigates to "config/abc".
            navigator.navigate(HashUtils.concat("config/", ((ConfigRoute) deepLinkRoute).configId), new NavOptionsBlock((byte) 5));
            return;
        }
        if (deepLinkRoute.equals(LoginRoute.INSTANCE)) {
            openLogin();
            return;
        }
        if (deepLinkRoute.equals(FaqRoute.INSTANCE)) {
            navigator.navigate("faq", new NavOptionsBlock((byte) 6));
            return;
        }
        if (deepLinkRoute.equals(GuideRoute.INSTANCE)) {
            navigator.navigate("guides", new NavOptionsBlock((byte) 7));
            return;
        }
        if (deepLinkRoute instanceof GuideSlugRoute) {
            String slug = ((GuideSlugRoute) deepLinkRoute).slug;
            slug.getClass();
            navigator.navigate("guide/".concat(slug), new NavOptionsBlock((byte) 8));
        } else if (deepLinkRoute.equals(V2RayGuideRoute.INSTANCE)) {
            navigator.navigate("article", new NavOptionsBlock((byte) 9));
        } else {
            Checks.noWhenBranchMatched();
        }
    }

    /** The client apps the bootstrap offers, in its order. */
    public final ArrayList listApps() {
        return new ArrayList(this.app.getRepository().getBootstrapFlow().getValue().getCatalog());
    }

    public final void openLogin() {
        NavOptionsBlock navOptions = new NavOptionsBlock((byte) 10);
        this.navigator.navigate("login", navOptions);
    }

    /**
     * A URL the parser rejects that begins with "/" is first expanded by resolveUrl. Any other
     * rejected URL is opened unchanged.
     */
    public final void handleLink(String url) {
        url.getClass();
        DeepLinkRoute deepLink = DeepLinkParser.parse(url);
        if (deepLink != null) {
            navigate(deepLink);
        } else if (StringNumbers.startsWith(url, "/", false)) {
            openUrl(resolveUrl(url));
        } else {
            openUrl(url);
        }
    }

    /**
     * Tries the native-app form of the link first. It falls back to opening the original URL when
     * the pattern does not match or when the activity reports it could not open the rewritten one.
     */
    public final void openTelegramLink(String url) {
        url.getClass();
        Set channels = DeepLinkParser.CHANNELS;
        // Group 1 captures the bot or channel name. Group 2 captures the optional start parameter,
        // limited to letters, digits, underscore and hyphen.
        Pattern compile = Pattern.compile("^https://t\\.me/([A-Za-z0-9_]+)(?:\\?start=([A-Za-z0-9_-]+))?$");
        compile.getClass();
        Matcher input = compile.matcher(url);
        input.getClass();
        MatcherResult regexMatch = !input.matches() ? null : new MatcherResult(input, url);
        String tgUrl = null;
        if (regexMatch != null) {
            String botName = regexMatch.groupValues().get(1);
            String startParam = regexMatch.groupValues().get(2);
            // An absent start group yields an empty value, so "&start=" is appended only when a
            // parameter was present. For example, name "x" with start "y" gives domain=x&start=y.
            tgUrl = HashUtils.concat("tg://resolve?domain=", botName, startParam.length() > 0 ? "&start=".concat(startParam) : "");
        }
        if (tgUrl == null || !this.activity.openExternalUrl(tgUrl)) {
            openUrl(url);
        }
    }

    public final void openUrl(String url) {
        url.getClass();
        MainActivity activity = this.activity;
        if (!activity.openExternalUrl(url)) {
            // The toast is the only feedback when no app accepts the URL.
            activity.showToast("\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0627\u06cc \u0628\u0631\u0627\u06cc \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0646 \u0644\u06cc\u0646\u06a9 \u0646\u06cc\u0633\u062a");
        }
    }

    public final void refresh() {
        // The job runs on the app's scope, so it outlives this call and nothing waits for it here.
        CoroutineLauncher.launch(this.app.scope, null, null, new SuspendBlock(this, null, (byte) 20), 3);
    }

    public final void setLoading(boolean loading) {
        this.loadingState.setValue(loading);
    }

    /**
     * Stores the tab index first, so it is set even when the tabs screen is already showing and
     * the method returns early.
     */
    public final void selectTab(int tab) {
        ObservableValue pendingLink = this.app.pendingLink;
        Integer value = tab;
        pendingLink.getClass();
        pendingLink.updateState(null, value);
        AppNavigator navigator = this.navigator;
        RouteController controller = navigator.controller;
        Destination currentDestination = controller.currentDestination();
        // When the current destination is already "tabs", the method relies on the stored index
        // alone to switch tabs.
        if (ObjectsEquality.areEqual(currentDestination != null ? (String) currentDestination.impl.route : null, "tabs")) {
            return;
        }
        controller.getClass();
        EntryDeque backStackEntries = controller.backStack;
        boolean clearedViaPopBackStack = false;
        // Looks for an existing "tabs" entry so the stack is cut back to it instead of gaining
        // another copy.
        if (!backStackEntries.isEmpty()) {
            ArrayList navigators = new ArrayList<>();
            ListIterator iterator = backStackEntries.listIterator(backStackEntries.size());
            BackStackEntry target = null;
            // Walk the back stack from the top until an entry matching the "tabs" route is found
            while (iterator.hasPrevious()) {
                BackStackEntry entry = (BackStackEntry) iterator.previous();
                Destination destination = entry.destination;
                Bundle newArgs = entry.getArguments();
                destination.getClass();
                DestinationImpl impl = destination.impl;
                impl.getClass();
                boolean matches;
                if (ObjectsEquality.areEqual((String) impl.route, "tabs")) {
                    matches = true;
                } else {
                    matches = false;
                    // A non-"tabs" route still matches if matchRoute("tabs") resolves to the same
                    // destination. Every argument in the match must then be present in the entry
                    // with an equal value. A null bundle on either side means no match.
                    RouteMatch match = impl.matchRoute("tabs");
                    if (((Destination) impl.destination).equals(match != null ? match.destination : null)) {
                        Bundle oldArgs = match.arguments;
                        if (newArgs != null && oldArgs != null) {
                            Set<String> keys = oldArgs.keySet();
                            keys.getClass();
                            matches = true;
                            for (String key : keys) {
                                key.getClass();
                                if (!newArgs.containsKey(key)) {
                                    matches = false;
                                    break;
                                }
                                ArgumentSpec spec = (ArgumentSpec) MapUtils.readOnly(match.destination.impl.arguments).get(key);
                                ArgType type = spec != null ? spec.type : null;
                                // Arguments without a known type are checked only for presence,
                                // not value.
                                if (type != null) {
                                    Object oldValue = type.get(key, oldArgs);
                                    Object newValue = type.get(key, newArgs);
                                    if (!type.valueEquals(oldValue, newValue)) {
                                        matches = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (matches) {
                    target = entry;
                    break;
                }
                // Collects the navigators of the entries above the match, so popEntries removes
                // exactly those entries.
                navigators.add(controller.navigatorProvider.getNavigator(entry.destination.navigatorName));
            }
            Destination popUpTo = target != null ? target.destination : null;
            // popUpTo stays null when no "tabs" entry exists, which leaves clearedViaPopBackStack
            // false.
            if (popUpTo != null) {
                clearedViaPopBackStack = controller.popEntries(navigators, popUpTo, false, false);
            }
        }
        // Falls through to a fresh navigation when nothing was popped or the destination change
        // was not dispatched.
        if (clearedViaPopBackStack && controller.dispatchDestinationChanged()) {
            return;
        }
        navigator.navigate("tabs", new NavOptionsBlock((byte) 11));
    }

    public final void showMessage(String message) {
        message.getClass();
        this.activity.showToast(message);
    }

    public final void syncSince(long since, ValueCallback callback) {
        // While a sync is in flight, later calls return without starting another job.
        if ((Boolean) this.loadingState.getValue()) {
            return;
        }
        // Set before launching, so a second call that arrives before the job starts is still
        // rejected.
        setLoading(true);
        CoroutineLauncher.launch(this.app.scope, null, null, new SyncJob(callback, this, since, null), 3);
    }

    // b is listApps, a is resolveUrl.
    public final ArrayList b() {
        return listApps();
    }

    public final String a(String link) {
        return resolveUrl(link);
    }
}
