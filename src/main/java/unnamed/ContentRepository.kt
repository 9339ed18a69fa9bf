/*
 * Wraps the API client with local caching: raw JSON for content, unfiltered lists and bootstrap
 * data is stored under string keys and read back when the network path fails or before it runs.
 * Settings refreshes go through withRetry, which registers the device first, and then through
 * updateSettings, which resolves any profile and publishes the result on cacheClearSignal.
 * Bootstrap data, whether fetched or loaded from storage, updates the API's base URLs and host
 * pool as well as bootstrapState. Decoded entries are kept in an in-memory map that clearCache
 * empties along with the stored data.
 */
package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable

class ContentRepository(
    val api: ApiClient,
    val storage: LocalStorage,
    val deviceRegistrar: DeviceRegistrar
) {
    /**
     * Holds the settings last published by updateSettings; clearCache resets it to null.
     */
    val cacheClearSignal = MutableStateFlow<DeviceSettings?>(null)
    /**
     * Every read and write locks on the map itself, because fetchEntry and clearCache may run on
     * different threads.
     */
    val entryCache = HashMap<Long, CachedItem>()
    /**
     * Holds a default BootstrapResponse until loadCachedBootstrap or syncBootstrap replaces it.
     */
    val bootstrapState = MutableStateFlow(BootstrapResponse())
    val bootstrapFlow: StateFlow<BootstrapResponse> = bootstrapState.asStateFlow()

    /**
     * Any failure is discarded, so the caller cannot tell whether registration succeeded.
     */
    suspend fun registerDevice() {
        try {
            deviceRegistrar.ensureRegistered(api)
            return Unit
        } catch (_: Throwable) {
            return Unit
        }
    }

    /**
     * Returns the parsed network body, or the stored copy when the request throws; returns null
     * when the available text does not parse.
     */
    suspend fun fetchContent(): ContentResponse? {
        val raw = try {
            api.request("/api/app/v1/content", "GET")
        } catch (_: Throwable) {
            null
        }
        // Offline: fall back to the last stored copy
        if (raw == null) {
            val cached = withContext(Dispatchers.IO) { storage.read("content") }
            return cached?.let {
                try {
                    AppJson.json.decodeFromString(ContentResponse.serializer().nullable, it)
                } catch (_: Throwable) {
                    null
                }
            }
        }
        // The body is stored before it is parsed, so a body that fails to parse still replaces the
        // previous stored copy.
        storage.store("content", raw)
        return try {
            AppJson.json.decodeFromString(ContentResponse.serializer(), raw)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * An empty list may mean either that there are no categories or that the request failed.
     */
    suspend fun fetchCategories(): List<String> {
        var countries: List<String>
        try {
            countries = api.fetchCountries()
        } catch (_: Throwable) {
            countries = emptyList()
        }
        return countries
    }

    /**
     * Empty filters are left out of the query, and URLEncoder turns spaces into "+"; for example,
     * kind "tv shows" on page 2 with no filters gives "/api/app/v1/list?kind=tv+shows&page=2".
     */
    suspend fun fetchListPage(params: RouteParams, page: Int): ListResponse {
        val segment = buildString {
            append("/api/app/v1/list?")
            append("kind=")
            append(java.net.URLEncoder.encode(params.kind, Charsets.UTF_8.name()))
            if (params.country.isNotEmpty()) {
                append("&country=")
                append(java.net.URLEncoder.encode(params.country, Charsets.UTF_8.name()))
            }
            if (params.protocol.isNotEmpty()) {
                append("&protocol=")
                append(java.net.URLEncoder.encode(params.protocol, Charsets.UTF_8.name()))
            }
            if (params.operator.isNotEmpty()) {
                append("&operator=")
                append(java.net.URLEncoder.encode(params.operator, Charsets.UTF_8.name()))
            }
            append("&page=")
            append(page.toString())
        }
        // Unlike fetchContent, request and parse errors propagate to the caller here.
        val raw = api.request(segment, "GET")

        // Only the unfiltered first page is persisted, and that is the only case readCachedList
        // can serve.
        if (params.country.isEmpty() && params.protocol.isEmpty() && params.operator.isEmpty() && page == 0) {
            storage.store("list-${params.kind}", raw)
        }

        return AppJson.json.decodeFromString(ListResponse.serializer(), raw)
    }

    /**
     * Takes no page number and returns null for any filtered request, since such lists are never
     * stored.
     */
    suspend fun readCachedList(params: RouteParams): ListResponse? {
        var response: ListResponse?
        if (params.country.isEmpty() && params.protocol.isEmpty() && params.operator.isEmpty()) {
            val raw = withContext(Dispatchers.IO) { storage.read("list-${params.kind}") }
            response = raw?.let {
                try {
                    AppJson.json.decodeFromString(ListResponse.serializer().nullable, it)
                } catch (_: Throwable) {
                    null
                }
            }
        } else {
            response = null
        }
        return response
    }

    /**
     * Empties the in-memory entries and the published settings before calling storage.clear off
     * the main thread.
     */
    suspend fun clearCache() {
        synchronized(entryCache) {
            entryCache.clear()
        }
        cacheClearSignal.value = null
        withContext(Dispatchers.IO) { storage.clear() }
    }

    /**
     * All three refresh methods differ only in the API call they make; each one retries through
     * withRetry and publishes through updateSettings.
     */
    suspend fun refreshConfig(): DeviceSettings {
        return updateSettings(withRetry { api.fetchSmart() })
    }

    suspend fun refreshSettingsFromNetwork(): DeviceSettings {
        return updateSettings(withRetry { api.renewSmart() })
    }

    suspend fun refreshSettings(): DeviceSettings {
        return updateSettings(withRetry { api.resetSmartDevices() })
    }

    /**
     * Returns false on any failure. The body is stored only after it parses, and bootstrapState is
     * set last.
     */
    suspend fun syncBootstrap(): Boolean {
        return try {
            val raw = api.request("/api/app/v1/bootstrap", "GET")
            val parsed = AppJson.json.decodeFromString(BootstrapResponse.serializer(), raw)
            api.addBaseUrls(parsed.baseUrls)
            // An empty fallback list leaves the host pool's current hosts in place rather than
            // clearing them.
            if (parsed.fallbackHosts.isNotEmpty()) {
                api.cookies.setAddresses(parsed.fallbackHosts)
            }
            storage.store("bootstrap", raw)
            bootstrapState.value = parsed
            true
        } catch (_: Throwable) {
            false
        }
    }

    suspend fun updateSettings(settings: DeviceSettings): DeviceSettings {
        val profile = settings.profile
        if (profile == null) {
            cacheClearSignal.value = settings
            return settings
        }
        // Profile resolution runs on the Default dispatcher, and its name and entries replace
        // those fields in a copy of the settings.
        val resolved = withContext(Dispatchers.Default) { deviceRegistrar.resolveProfile(profile) }
        val updated = settings.copy(profileName = resolved.name, profileEntries = resolved.entries)
        cacheClearSignal.value = updated
        return updated
    }

    /**
     * Applies the same side effects as syncBootstrap, using the stored copy instead of the
     * network; missing or unparseable data changes nothing.
     */
    suspend fun loadCachedBootstrap() {
        val raw = withContext(Dispatchers.IO) { storage.read("bootstrap") }
        val parsed = raw?.let {
            try {
                AppJson.json.decodeFromString(BootstrapResponse.serializer(), it)
            } catch (_: Throwable) {
                null
            }
        }
        parsed?.let {
            bootstrapState.value = it
            api.addBaseUrls(it.baseUrls)
            if (it.fallbackHosts.isNotEmpty()) {
                api.cookies.setAddresses(it.fallbackHosts)
            }
        }
    }

    suspend fun fetchEntry(entryId: Long): CachedItem {
        // The lock is held only around the map lookup and the insert, never across the network
        // fetch and decode.
        return synchronized(entryCache) {
            entryCache[entryId]
        } ?: run {
            // Fetch, decode and parse errors propagate, and nothing is cached on failure.
            val payload = withRetry { api.fetchConfig(entryId) }
            val bytes = withContext(Dispatchers.Default) { deviceRegistrar.decode(payload) }
            val text = String(bytes, Charsets.UTF_8)
            val config = AppJson.json.decodeFromString(CachedItem.serializer(), text)
            synchronized(entryCache) {
                entryCache[entryId] = config
            }
            config
        }
    }

    /**
     * Failures are discarded.
     */
    suspend fun storeEntry(placement: String, id: Long) {
        try {
            api.markAdSeen(placement, id)
        } catch (_: Throwable) {
        }
    }

    /**
     * Returns null on any failure.
     */
    suspend fun fetchPage(placement: String): AdInfo? {
        return try {
            api.fetchAd(placement)
        } catch (_: Throwable) {
            null
        }
    }

    // Registers first; if the server reports the device as unregistered, drops the stored registration and retries once
    suspend fun <T> withRetry(block: suspend () -> T): T {
        deviceRegistrar.ensureRegistered(api)
        return try {
            block()
        } catch (e: ApiException) {
            // Only this one error code leads to a retry; all other exceptions propagate unchanged.
            if (e.code != "device_unregistered") throw e
            deviceRegistrar.prefs.edit { remove("registered_for") }
            deviceRegistrar.ensureRegistered(api)
            // The block runs at most twice, and a failure on the second attempt propagates.
            block()
        }
    }
}
