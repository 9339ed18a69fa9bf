/*
 * Application subclass that builds the app's shared services once per process and supplies the
 * configuration for its registry-based builder. The constructor creates a scope on the main
 * dispatcher and three observable state cells. onCreate then builds two session stores, an API
 * client, the content repository, the token store and the tunnel controller in a fixed order. The
 * order matters because later steps read earlier fields through getters that throw while a field
 * is still unset. createConfiguration is called separately with a Context and returns a built
 * configuration.
 */
package org.bratavex.vpnbolt;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ApiClient;
import unnamed.AppCallback;
import unnamed.AppConfiguration;
import unnamed.AppScope;
import unnamed.CacheMap;
import unnamed.CacheSize;
import unnamed.ClassReferences;
import unnamed.ConfigurationProvider;
import unnamed.ContentRepository;
import unnamed.ContextKeys;
import unnamed.DefaultDispatchers;
import unnamed.DeferredValue;
import unnamed.DeviceRegistrar;
import unnamed.Downloader;
import unnamed.GlobalKeys;
import unnamed.HashUtils;
import unnamed.Helpers;
import unnamed.KClassRef;
import unnamed.LambdaAdapter;
import unnamed.LazyValue;
import unnamed.ListHelpers;
import unnamed.LocalStorage;
import unnamed.MainDispatchers;
import unnamed.MethodRef;
import unnamed.ObjectsEquality;
import unnamed.OptionKey;
import unnamed.RegexMatch;
import unnamed.RegisteredComponent;
import unnamed.Reminders;
import unnamed.Registry;
import unnamed.RootJob;
import unnamed.SessionStore;
import unnamed.StateCell;
import unnamed.StateFlows;
import unnamed.StoreAccessor;
import unnamed.StringHelpers;
import unnamed.TaskDispatcher;
import unnamed.TokenStore;
import unnamed.TunnelController;
import unnamed.Utils;

public final class BoltApp extends Application implements ConfigurationProvider {
    public static final int STABLE_FLAGS = 0;
    /**
     * repository and session are assigned only in onCreate. Read them through getRepository and
     * getSession, which fail instead of returning null.
     */
    public ContentRepository repository;
    public TokenStore session;
    public TunnelController tunnelController;
    public Downloader notifications;
    public volatile int state;
    /**
     * Scope made from a fresh root job and the main dispatcher; onCreate hands it to the tunnel
     * controller.
     */
    public final AppScope scope;
    /**
     * The three cells start as no server, false and no link. Nothing in this class writes them
     * after construction.
     */
    public final StateCell currentServer;
    public final StateCell isConnected;
    public final StateCell pendingLink;

    public BoltApp() {
        RootJob rootJob = Helpers.createJob();
        TaskDispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
        scope = Utils.createScope(ObjectsEquality.withDispatcher(rootJob, MainDispatchers.INSTANCE.main));
        currentServer = StateFlows.create(null);
        isConnected = StateFlows.create(Boolean.FALSE);
        pendingLink = StateFlows.create(null);
    }

    /**
     * Builds the configuration from a RegexMatch builder over the given context, with a registry
     * attached and one cache size set before build().
     */
    @Override
    public final AppConfiguration createConfiguration(Context context) {
        Registry registry;
        // getClass() on the context acts as a null check: a null context throws
        // NullPointerException before any builder work.
        context.getClass();
        RegexMatch regexMatch = new RegexMatch(context);
        // Five component lists go to the Registry in this order. Only the fourth gets an entry, so
        // the other four stay empty.
        ArrayList firstGroup = new ArrayList();
        ArrayList secondGroup = new ArrayList();
        ArrayList thirdGroup = new ArrayList();
        ArrayList fourthGroup = new ArrayList();
        ArrayList fifthGroup = new ArrayList();
        // The callback captures this application and is wrapped in LazyValue. It is then paired
        // with the RegisteredComponent type as the fourth group's only entry.
        AppCallback appCallback = new AppCallback(this, (byte) 2);
        LazyValue lazyValue = new LazyValue(new LambdaAdapter(appCallback, (byte) 9));
        KClassRef componentType = ClassReferences.of(RegisteredComponent.class);
        fourthGroup.add(new DeferredValue(lazyValue, componentType, (byte) 15));
        registry = new Registry(ListHelpers.toList(firstGroup), ListHelpers.toList(secondGroup), ListHelpers.toList(thirdGroup), ListHelpers.toList(fourthGroup), ListHelpers.toList(fifthGroup));
        // Assigned before build() below, so the built configuration uses this registry.
        regexMatch.registry = registry;
        OptionKey globalKey = GlobalKeys.KEY;
        // The next line puts a CacheSize of 200 into the builder's cache map under
        // ContextKeys.KEY. The cast assumes cacheMap holds a CacheMap.
        OptionKey contextKey = ContextKeys.KEY;
        ((CacheMap) regexMatch.cacheMap).entries.put(ContextKeys.KEY, new CacheSize(200));
        return regexMatch.build();
    }

    /**
     * Returns the repository set in onCreate. If it is still null, ObjectsEquality.fail is called
     * with the field name, and the following throw null raises NullPointerException should fail
     * return. Either way, callers never receive null.
     */
    public final ContentRepository getRepository() {
        ContentRepository contentRepository = this.repository;
        if (contentRepository != null) {
            return contentRepository;
        }
        ObjectsEquality.fail("repository");
        throw null;
    }

    /**
     * Same contract as getRepository, applied to the token store.
     */
    public final TokenStore getSession() {
        TokenStore tokenStore = this.session;
        if (tokenStore != null) {
            return tokenStore;
        }
        ObjectsEquality.fail("session");
        throw null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Two SessionStore instances over this application, told apart by their byte tags. The
        // first backs the token store and the client's first accessor. The second backs the
        // settings accessor and the DeviceRegistrar stored as the client's session.
        SessionStore sessionStore = new SessionStore(this, (byte) 2);
        this.notifications = new Downloader(this);
        SessionStore settingsStore = new SessionStore(this, (byte) 1);
        // Both address lists are comma-separated strings split into items, read from the settings
        // vpnbolt.api and vpnbolt.ips when they are set. Site addresses are used as split. The host
        // list below drops blank items, so an empty or trailing-comma entry adds nothing.
        List siteUrls = StringHelpers.split(System.getProperty("vpnbolt.api", "https://app.example,https://global.app.example"), new char[]{','});
        Iterable apiHosts = StringHelpers.split(System.getProperty("vpnbolt.ips", "203.0.113.7"), new char[]{','});
        ArrayList hosts = new ArrayList();
        Iterator iterator = apiHosts.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (!StringHelpers.isBlank((String) next)) {
                hosts.add(next);
            }
        }
        // The user agent is built from a fixed app prefix, the Android release, the manufacturer
        // and the model. For example, release 14, maker M and model P end in "(Android 14; M P)".
        ApiClient apiClient = new ApiClient(siteUrls, HashUtils.concat(HashUtils.buildString("VPNBoltApp/1.2.2 (Android ", Build.VERSION.RELEASE, "; ", Build.MANUFACTURER, " "), Build.MODEL, ")"), new StoreAccessor(sessionStore, (byte) 7), new StoreAccessor(settingsStore, (byte) 8), hosts);
        // The registrar is stored on the client and also kept for the repository below, so both
        // share one instance.
        DeviceRegistrar registrar = new DeviceRegistrar(this, settingsStore);
        apiClient.session = registrar;
        this.repository = new ContentRepository(apiClient, new LocalStorage(this), registrar);
        // Order matters here. getRepository throws unless the line above assigned the repository,
        // and getSession on the next line needs this assignment.
        this.session = new TokenStore(sessionStore, getRepository());
        // The client's listener is bound to setEntries(List) on the session token store.
        apiClient.listener = new MethodRef(1, getSession(), TokenStore.class, "setEntries", "setEntries(Ljava/util/List;)V", 0, (byte) 4);
        // Created last, once the client is fully set up, and given the application scope.
        this.tunnelController = new TunnelController(this, apiClient, this.scope);
        // The daily reminder is scheduled once; later starts keep the existing schedule.
        Reminders.schedule(this);
    }
}
