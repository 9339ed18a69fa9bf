/*
 * The network plumbing ApiClient is built from: the token accessors, the join listener, request
 * signing, the User-Agent interceptor, the API's exceptions and its one Json.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun interface TokenProvider {
    fun get(): String?
}

/** Tag 7 reads the session token (Bearer), tag 8 the install id; both are read live. */
class StoreAccessor(private val store: SessionStore, private val tag: Byte) : TokenProvider {
    override fun get(): String? = store.token as String?
}

fun interface JoinListener {
    fun onJoinRequired(details: List<JoinChannel>)
}

/** Signs a request with this device's key; empty while the device is unregistered. */
interface SessionBox {
    fun sign(method: String, path: String, body: String?): Map<String, String>
}

/** Sets the User-Agent and the install id on every request. */
class SessionInterceptor(private val userAgent: String, private val client: ApiClient) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder().header("User-Agent", userAgent)
        client.headerProvider.get()?.takeIf { it.isNotEmpty() }?.let { builder.header(INSTALL_ID_HEADER, it) }
        return chain.proceed(builder.build())
    }

    companion object {
        const val INSTALL_ID_HEADER = "X-Install-Id"
    }
}

/** Every base URL failed; cause is the last I/O failure. */
class NetworkFailureException(cause: IOException?) : IOException("network unreachable", cause)

/** The server answered with an error body. Not an IOException, so request() does not retry it. */
class ApiException(
    @JvmField val status: Int,
    @JvmField val code: String,
    message: String,
    @JvmField val details: List<JoinChannel>,
) : Exception(message)

object AppJson {
    @JvmField
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
}

val apiJson: Json = AppJson.json

/** The hosts of the given URLs. */
fun hostsOf(urls: List<String>): ArrayList<String> = urls.mapNotNullTo(ArrayList()) { it.toHttpUrlOrNull()?.host }

/** Runs the call without blocking; cancelling the coroutine cancels the call. */
suspend fun Call.await(): Response = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            cont.resume(response) { _, value, _ -> value.close() }
        }

        override fun onFailure(call: Call, e: IOException) {
            cont.resumeWithException(e)
        }
    })
}
