/*
 * Tests the client's request rules against a BoltServer that is reachable only under a .invalid
 * host name. The .invalid name never resolves, so every call depends on the fixed fallback
 * addresses. The tests cover the fallback order, two attempts for a GET on origin errors, a single
 * attempt for API errors, and a non-GET request that stops after one read failure.
 */
package unnamed

import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BoltServer

/** The app reaches the stand-in only through a host name no resolver knows, and the fixed IP list. */
@RunWith(RobolectricTestRunner::class)
class ApiRulesTest {
    companion object {
        lateinit var server: BoltServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Turns the server's port into a base URL on the unresolvable host.
            server = ServerRule.start { "http://api.bolt.invalid:${it.port}" }
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private val api get() = ServerRule.app.repository.api

    private suspend fun expectNetworkFailure(block: suspend () -> Unit) {
        try {
            block()
            fail("NetworkFailureException expected")
        } catch (_: NetworkFailureException) {
        }
    }

    @Test
    fun aBlockedHostIsReachedThroughTheFallbackAddressesAndFailuresSwapTheirOrder() = runBlocking {
        assertEquals(4, api.fetchCountries().size)
        // A dead port is placed first. Its failure must flip prioritizeIpv6, so the fallback order
        // is swapped.
        api.baseUrls = listOf("http://api.bolt.invalid:1", api.baseUrls.first())
        assertTrue(!api.cookies.prioritizeIpv6)
        api.fetchCountries()
        assertTrue(api.cookies.prioritizeIpv6)
    }

    @Test
    fun getIsTriedTwiceAndMovesOnFromOriginErrors() = runBlocking {
        val before = server.hits("/api/app/v1/countries")
        // One 522 answer and then success gives exactly two hits. Two 527 answers use up both
        // attempts and end in NetworkFailureException.
        server.failNext(522, 1)
        assertEquals(4, api.fetchCountries().size)
        assertEquals(before + 2, server.hits("/api/app/v1/countries"))

        server.failNext(527, 2)
        expectNetworkFailure { api.fetchCountries() }
    }

    @Test
    fun apiErrorsAreNotRetried() = runBlocking {
        val before = server.hits("/api/app/v1/votes/999")
        try {
            api.request("/api/app/v1/votes/999", "GET")
            fail("ApiException expected")
        } catch (e: ApiException) {
            assertEquals(404, e.status)
        }
        // An ApiException such as a 404 reaches the server exactly once.
        assertEquals(before + 1, server.hits("/api/app/v1/votes/999"))
    }

    @Test
    fun aReadFailureEndsANonGetRequestButAGetTriesAgain() = runBlocking {
        val accepted = AtomicInteger()
        // A raw socket reads up to 1024 bytes of each request and closes without answering,
        // counting the connections it accepts.
        ServerSocket(0).use { socket ->
            thread(isDaemon = true) {
                while (!socket.isClosed) {
                    // Once use closes the socket, accept throws. runCatching absorbs that, and the
                    // loop condition then ends the thread.
                    runCatching { socket.accept().use { it.getInputStream().read(ByteArray(1024)); accepted.incrementAndGet() } }
                }
            }
            api.baseUrls = listOf("http://127.0.0.1:${socket.localPort}")
            expectNetworkFailure { api.logout() }
            assertEquals(1, accepted.get())
            expectNetworkFailure { api.fetchCountries() }
            // logout, a non-GET request, made one connection. fetchCountries adds two more because
            // a GET is tried again, for a total of 3.
            assertEquals(3, accepted.get())
        }
    }
}
