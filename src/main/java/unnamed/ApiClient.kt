/*
 * Wraps an OkHttp client for a JSON API served from an ordered list of base URLs, with failover
 * between them. Endpoint methods build a path and call request(), which signs the call when asked,
 * sends it through executeRequest() and decodes the returned text with apiJson. request() tries
 * each base URL in turn, moves the one that answered to the front of baseUrls, and flips the
 * resolver's fallback mode after I/O failures. Non-2xx answers become ApiException via
 * parseError(), and a join_required error with details is also passed to listener.
 */
package unnamed

import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ApiClient(
    baseUrls: List<String>,
    userAgent: String,
    val tokenProvider: TokenProvider,
    val headerProvider: TokenProvider,
    fallbackHosts: ArrayList<String>
) {
    @Volatile var baseUrls: List<String> = baseUrls.map { it.trimEnd('/') }.distinct()
    @Volatile var lastRefreshTime = 0L
    @Volatile @JvmField var listener: JoinListener? = null

    val httpClient: OkHttpClient
    @Volatile @JvmField var session: SessionBox? = null
    val cookies = CustomDns()

    /**
     * A path starting with "/" goes to the current first base URL; anything else is taken as a
     * complete URL and returned unchanged.
     */
    fun resolveUrl(path: String): String {
        return if (path.startsWith("/")) baseUrls.first() + path else path
    }

    fun urlsFor(path: String): ArrayList<String> {
        // baseUrls is read once, so a concurrent replacement cannot mix entries from two lists.
        val urls = baseUrls
        return urls.mapTo(ArrayList(urls.size)) { it + path }
    }

    /**
     * Inside init, the bare names userAgent and fallbackHosts are the constructor parameters, while
     * this.cookies is the CustomDns property.
     */
    init {
        this.cookies.setHostnames(hostsOf(this.baseUrls.take(1)))
        this.cookies.setAddresses(fallbackHosts)
        // No idle connections are kept and OkHttp does not retry on its own, so every attempt
        // opens a fresh connection. Failover stays entirely inside request(), and callTimeout
        // limits each attempt to 15 seconds.
        httpClient = OkHttpClient.Builder()
            .dns(this.cookies)
            .connectionPool(ConnectionPool(0, 1L, TimeUnit.SECONDS))
            .protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(false)
            .connectTimeout(8L, TimeUnit.SECONDS)
            .readTimeout(12L, TimeUnit.SECONDS)
            .writeTimeout(12L, TimeUnit.SECONDS)
            .callTimeout(15L, TimeUnit.SECONDS)
            .addInterceptor(SessionInterceptor(userAgent, this))
            .build()
    }

    suspend fun executeRequest(url: String, method: String, body: String?, headers: Map<String, String>): Pair<Int, String> {
        val builder = Request.Builder().url(url)
        // The bearer token is added only when it is non-empty. Caller headers are applied
        // afterwards, so builder.header() lets them replace it.
        tokenProvider.get()?.takeIf { it.isNotEmpty() }?.let { builder.header("Authorization", "Bearer $it") }
        headers.forEach { (k, v) -> builder.header(k, v) }
        if (method == "GET") {
            builder.method("GET", null)
        } else {
            // Every non-GET method sends a JSON body; a null body becomes an empty string.
            builder.method(method, (body ?: "").toRequestBody(JSON_MEDIA_TYPE))
        }
        val call = httpClient.newCall(builder.build())
        // use() closes the response once the body has been read on the IO dispatcher.
        return call.await().use { response ->
            withContext(Dispatchers.IO) { response.code to response.body.string() }
        }
    }

    suspend fun requestAuthCode(): AuthCodeResponse {
        val json = request("/api/app/v1/auth/code", "POST", null)
        return apiJson.decodeFromString(AuthCodeResponse.serializer(), json)
    }

    suspend fun fetchAd(placement: String): AdInfo? {
        val json = request("/api/app/v1/ad?placement=$placement", "GET")
        return apiJson.decodeFromString(AdResponse.serializer(), json).ad
    }

    suspend fun markAdSeen(placement: String, id: Long) {
        request("/api/app/v1/ad/seen", "POST", "{\"id\":$id,\"placement\":\"$placement\"}")
    }

    suspend fun fetchRedirectLocation(path: String): String? {
        // The derived client shares the pool and interceptors but does not follow redirects, so
        // the 3xx Location header stays readable. Any failure gives null.
        val client = httpClient.newBuilder().followRedirects(false).followSslRedirects(false).build()
        val request = Request.Builder().url(resolveUrl(path)).get().build()
        return runCatching { client.newCall(request).await().use { it.header("Location") } }.getOrNull()
    }

    suspend fun request(
        path: String,
        method: String,
        body: String? = null,
        headers: Map<String, String> = emptyMap(),
        signed: Boolean = false
    ): String {
        val isGet = method == "GET"
        val urls = baseUrls
        // GET requests are tried at least twice, even with a single base URL
        val total = if (isGet) maxOf(urls.size, 2) else urls.size
        var attempt = 0
        var resigned = false
        var lastError: IOException? = null
        while (true) {
            if (attempt >= total) throw NetworkFailureException(lastError)
            // attempt is incremented after the index is chosen, so the first try always uses
            // urls[0].
            val baseUrl = urls[attempt % urls.size]
            attempt++
            try {
                val requestHeaders = if (signed) {
                    val currentSession = session
                    val signature: Map<String, String> = if (currentSession == null) {
                        emptyMap()
                    } else {
                        // Signing runs on every pass, so the stale-signature retry sends a freshly
                        // computed signature. Without a session, no signature headers are added.
                        withContext(Dispatchers.Default) { currentSession.sign(method, path, body) }
                    }
                    headers + signature
                } else {
                    headers
                }
                val (code, text) = executeRequest(baseUrl + path, method, body, requestHeaders)
                // An outdated signature is retried once against the same base URL
                if (signed && code == 401 && !resigned && text.contains("\"stale_signature\"")) {
                    // Undoing the increment makes the retry reuse the same baseUrl without
                    // spending an attempt, and resigned limits this to one retry.
                    attempt--
                    resigned = true
                    continue
                }
                // For GET only, a status from 520 to 530 counts as a failure of that base URL and
                // moves on to the next one. If attempts run out, it ends as
                // NetworkFailureException. For other methods it falls through to parseError.
                if (code in 520..530 && isGet) {
                    lastError = IOException("origin error $code")
                    continue
                }
                // The base URL that answered moves to the front
                if (baseUrls.firstOrNull() != baseUrl) {
                    // This reorders the shared list for later calls only; this loop keeps
                    // iterating its own snapshot in urls.
                    baseUrls = (listOf(baseUrl) + baseUrls).distinct()
                }
                if (code in 200..299) return text
                val error = parseError(text, code)
                if (error.code == "join_required" && error.details.isNotEmpty()) {
                    listener?.onJoinRequired(error.details)
                }
                throw error
            } catch (e: IOException) {
                lastError = e
                // Each I/O failure toggles the resolver between normal and fallback addresses, but
                // only when fallback IPs exist. Successive attempts therefore alternate between
                // them.
                if (cookies.configuredAddresses.isNotEmpty()) {
                    cookies.prioritizeIpv6 = !cookies.prioritizeIpv6
                }
                // Non-GET requests are only retried when the connection itself failed
                if (!isGet && e !is ConnectException && e !is UnknownHostException &&
                    e !is NoRouteToHostException && e !is SSLException
                ) {
                    throw NetworkFailureException(e)
                }
            }
        }
    }

    suspend fun fetchConfig(id: Long): ConfigResponse {
        val json = request("/api/app/v1/configs/$id", "GET")
        return apiJson.decodeFromString(ConfigResponse.serializer(), json)
    }

    suspend fun fetchConfigLink(id: Long): ConfigLinkResponse {
        val json = request("/api/app/v1/configs/$id/link", "GET", signed = true)
        return apiJson.decodeFromString(ConfigLinkResponse.serializer(), json)
    }

    suspend fun fetchCountries(): List<CountryResponse> {
        val json = request("/api/app/v1/countries", "GET")
        return apiJson.decodeFromString(CountriesResponse.serializer(), json).countries
    }

    suspend fun requestDeviceChallenge(): DeviceChallenge {
        val json = request("/api/app/v1/device/challenge", "POST", null)
        return apiJson.decodeFromString(ChallengeResponse.serializer(), json).challenge
    }

    suspend fun registerDevice(challengeId: String, nonces: List<String>, names: List<String>): String {
        val body = apiJson.encodeToString(RegisterRequest.serializer(), RegisterRequest(challengeId, nonces, names))
        val json = request("/api/app/v1/device/register", "POST", body)
        return apiJson.decodeFromString(RegisterResponse.serializer(), json).deviceToken
    }

    suspend fun fetchSmart(): SmartResponse {
        val json = request("/api/app/v1/smart", "GET", signed = true)
        return apiJson.decodeFromString(SmartResponse.serializer(), json)
    }

    suspend fun recheckJoin(): RecheckResponse {
        val json = request("/api/app/v1/join/recheck", "POST", null)
        return apiJson.decodeFromString(RecheckResponse.serializer(), json)
    }

    suspend fun fetchAuthStatus(code: String): AuthStatusResponse {
        // The login code goes in the X-Login-Token header, not the URL.
        val json = request("/api/app/v1/auth/status", "GET", headers = mapOf("X-Login-Token" to code))
        return apiJson.decodeFromString(AuthStatusResponse.serializer(), json)
    }

    suspend fun renewSmart(): SmartResponse {
        val json = request("/api/app/v1/smart/renew", "POST", signed = true)
        return apiJson.decodeFromString(SmartResponse.serializer(), json)
    }

    suspend fun resetSmartDevices(): SmartResponse {
        val json = request("/api/app/v1/smart/reset-devices", "POST", signed = true)
        return apiJson.decodeFromString(SmartResponse.serializer(), json)
    }

    suspend fun vote(id: Long, up: Boolean): VoteResult {
        val json = request("/api/app/v1/votes/$id", "POST", "{\"up\":$up}")
        return apiJson.decodeFromString(VoteResult.serializer(), json)
    }

    suspend fun logout() {
        request("/api/app/v1/auth/logout", "POST")
    }

    fun addBaseUrls(urls: List<String>) {
        // Only https entries survive, after trailing slashes are removed.
        val extracted = urls.map { it.trimEnd('/') }.filter { it.startsWith("https://") }
        if (extracted.isNotEmpty()) {
            // The current first URL stays in front and the extracted list replaces all the others.
            // If nothing passes the filter, nothing changes.
            baseUrls = (listOf(baseUrls.first()) + extracted).distinct()
            // The resolver's fixed addresses now apply to the host of the first new URL.
            cookies.setHostnames(hostsOf(extracted.take(1)))
        }
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE: MediaType = "application/json".toMediaType()

        @JvmStatic
        fun parseError(body: String, status: Int): ApiException {
            // A body that fails to decode gives an empty code, the built-in message and no
            // details, while the HTTP status is kept.
            val parsed = runCatching { apiJson.decodeFromString(ErrorResponse.serializer(), body) }.getOrNull()
            val code = parsed?.error?.code ?: ""
            val message = parsed?.error?.message?.takeIf { it.isNotEmpty() }
                ?: "\u062e\u0637\u0627\u06cc\u06cc \u0631\u062e \u062f\u0627\u062f"
            val details = parsed?.details ?: emptyList()
            return ApiException(status, code, message, details)
        }
    }
}
