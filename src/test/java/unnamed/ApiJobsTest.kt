/*
 * Runs the repository and ApiClient against a BoltServer started once per class. Each test checks
 * online behaviour first. It then points the client at an unreachable address to check the offline
 * fallbacks: cached bootstrap, cached unfiltered list, and empty countries. server.hits counts the
 * requests reaching a path, which lets the tests assert caching, retries and re-registration
 * exactly.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.BoltServer

@RunWith(RobolectricTestRunner::class)
class ApiJobsTest {
    companion object {
        lateinit var server: BoltServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = ServerRule.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    private val app get() = ServerRule.app
    private val repo get() = app.repository
    private val api get() = repo.api

    private fun goOffline() {
        // Loopback port 1 is the address these tests use to make every request fail.
        api.baseUrls = listOf("http://127.0.0.1:1")
    }

    @Test
    fun bootstrapIsPublishedTakesItsAddressesAndIsRestoredOffline() = runBlocking {
        // syncBootstrap returns true when the server answered and false offline, as checked again
        // after goOffline.
        assertTrue(repo.syncBootstrap())
        assertEquals("Bolt (local)", repo.bootstrapFlow.value.displayName)
        assertEquals(listOf(server.baseUrl, "https://api-mirror.example.invalid"), api.baseUrls)
        assertEquals("127.0.0.1", api.cookies.configuredAddresses.single().toString().substringAfter('/'))

        goOffline()
        assertFalse(repo.syncBootstrap())
        // Clears the in-memory bootstrap so the telegramBot value below can only come from the
        // stored copy.
        repo.bootstrapState.value = BootstrapResponse()
        repo.loadCachedBootstrap()
        assertEquals("https://t.me/stub_login_bot", repo.bootstrapFlow.value.telegramBot)
    }

    @Test
    fun aFilteredPageIsNotStoredForOffline() = runBlocking {
        // The unfiltered page is fetched first so it is stored. The filtered page fetched next
        // must not be stored.
        val first = repo.fetchListPage(RouteParams(), 0)
        val filter = RouteParams(protocol = "VMess", operator = "MCI")
        assertTrue(repo.fetchListPage(filter, 0).servers.isNotEmpty())

        goOffline()
        assertEquals(first.servers.map { it.e }, repo.readCachedList(RouteParams())!!.servers.map { it.e })
        assertNull(repo.readCachedList(filter))
    }

    @Test
    fun countriesComeFromTheServerListAndAreEmptyOffline() = runBlocking {
        assertEquals(listOf("DE", "FI", "NL", "TR"), repo.fetchCategories())
        goOffline()
        // Offline, fetchCategories yields an empty list rather than throwing.
        assertEquals(emptyList<String>(), repo.fetchCategories())
    }

    @Test
    fun aConfigIsRegisteredForDecodedAndCachedOnce() = runBlocking {
        val item = repo.fetchEntry(101)
        assertEquals("Germany 1", item.name)
        // The second call must return the very same object, and the hit count below shows it made
        // no second request.
        assertTrue(repo.fetchEntry(101) === item)
        assertEquals(1, server.hits("/api/app/v1/configs/101"))
        // The device registration is recorded against the install id kept in the "install"
        // preferences.
        assertEquals(app.getSharedPreferences("install", 0).getString("id", null),
            repo.deviceRegistrar.prefs.getString("registered_for", null))
    }

    @Test
    fun aForgottenDeviceRegistersAgainAndTheCallIsRetriedOnce() = runBlocking {
        repo.registerDevice()
        val registrations = server.hits("/api/app/v1/device/register")
        // After the server forgets the device, fetchEntry must register exactly once more and then
        // retry its call.
        server.forgetDevices()
        assertEquals("Finland 1", repo.fetchEntry(301).name)
        assertEquals(registrations + 1, server.hits("/api/app/v1/device/register"))
    }

    @Test
    fun smartIsFetchedRenewedAndResetWithOneStaleSignatureRetry() = runBlocking {
        ServerRule.signIn(server)
        val smart = repo.refreshConfig()
        assertTrue(smart.active)
        assertTrue(smart.profileName.isNotEmpty() && smart.profileEntries.isNotEmpty())
        assertEquals(smart, repo.cacheClearSignal.value)

        server.staleNext()
        val renewed = repo.refreshSettingsFromNetwork()
        // staleNext makes one answer stale. The renewal still succeeds through its retry, with a
        // new validity.
        assertTrue(renewed.validity != smart.validity)
        assertEquals(1, repo.refreshSettings().devicesUsed)

        // A negative maximum age makes every signature stale. The request is tried twice, the
        // first attempt plus one retry, and then fails with stale_signature.
        server.setMaxSignatureAge(-100)
        val before = server.hits("/api/app/v1/smart")
        try {
            repo.refreshConfig()
            fail("a signature that is always stale must fail")
        } catch (e: ApiException) {
            assertEquals("stale_signature", e.code)
        } finally {
            // The age is restored in finally so later tests in the class see normal signatures.
            server.setMaxSignatureAge(60)
        }
        assertEquals(before + 2, server.hits("/api/app/v1/smart"))
    }

    @Test
    fun aRefreshAfterSigningInIsSkippedUnlessForced() = runBlocking {
        ServerRule.signIn(server)
        val checks = server.hits("/api/app/v1/join/recheck")
        // Right after signing in, an unforced refresh sends no recheck. The forced one sends
        // exactly one.
        app.session.refreshIfNeeded(false)
        assertEquals(checks, server.hits("/api/app/v1/join/recheck"))
        app.session.refreshIfNeeded(true)
        assertEquals(checks + 1, server.hits("/api/app/v1/join/recheck"))
    }

    @Test
    fun joinRequiredDetailsBecomeTheSessionEntriesUntilTheRecheckClearsThem() = runBlocking {
        val token = ServerRule.signIn(server)
        server.enforceJoin(true)
        try {
            try {
                repo.fetchListPage(RouteParams(), 0)
                fail("join_required expected")
            } catch (e: ApiException) {
                assertEquals("join_required", e.code)
                // The join_required details become the session entries. links mirrors entries,
                // with null turned into an empty list.
                assertEquals(e.details, (app.session.syncFlow.value as SyncState).entries)
                assertEquals(2, e.details.size)
            }
            for (channel in (app.session.syncFlow.value as SyncState).links) server.joinChannel(token, channel.url)
            // Once every listed channel is joined, the forced recheck clears the entries and the
            // list loads again.
            app.session.refreshIfNeeded(true)
            assertEquals(emptyList<JoinChannel>(), (app.session.syncFlow.value as SyncState).entries)
            assertNotNull(repo.fetchListPage(RouteParams(), 0))
        } finally {
            server.enforceJoin(false)
        }
    }

    @Test
    fun theAnsweringBaseUrlMovesToTheFront() = runBlocking {
        // The dead address is listed first. After the server answers, its URL moves to the front
        // and the dead one moves behind it.
        api.baseUrls = listOf("http://127.0.0.1:1", server.baseUrl)
        assertEquals(listOf("DE", "FI", "NL", "TR"), api.fetchCountries())
        assertEquals(listOf(server.baseUrl, "http://127.0.0.1:1"), api.baseUrls)
    }
}
