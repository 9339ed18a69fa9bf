/*
 * Keeps a session token in memory and in an encrypted file, and publishes sign-in status and
 * fetched entries as SyncState values in stateFlow. saveToken and clearStoredToken change the
 * token, clear the repository cache and raise refreshCount. fetchState asks the remote API for
 * status, then either clears the token or stores the returned entries. refreshIfNeeded runs
 * fetchState between refreshMutex calls. lastRefreshMillis, read from clock, gates unforced
 * refreshes.
 */
package unnamed

import android.util.Base64
import java.io.File
import java.io.IOException
import java.util.Arrays
import javax.crypto.Cipher
import kotlinx.serialization.SerializationException

class TokenStore(
    val storage: SessionStore,
    val remoteSource: ContentRepository,
) {
    val refreshMutex = MutexImpl()
    var lastRefreshMillis: Long = 0L
    val clock: () -> Long = WallClock.m

    /**
     * With a stored token the start state is signed in and not loading; without one it is signed
     * out with isInitialLoading true.
     */
    val stateFlow: CompareAndSetStateFlow = CompareAndSetStateFlows.a(
        SyncState(isSignedIn = storage.token != null, isInitialLoading = storage.token == null)
    )
    @JvmField val syncFlow: ReadonlyStateFlow = AsStateFlowAndClip.k(stateFlow)

    suspend fun saveToken(token: String) {
        storage.token = token
        // Any failure while encrypting or writing is swallowed, so the in-memory token stays set
        // even if the file was not updated.
        try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, SessionStore.getOrCreateKey())
            val iv = cipher.iv
            val encrypted = cipher.doFinal(token.toByteArray())
            // The file holds the IV followed by the ciphertext.
            val combined = Arrays.copyOf(iv, iv.size + encrypted.size)
            System.arraycopy(encrypted, 0, combined, iv.size, encrypted.size)
            (storage.storage as File).writeText(Base64.encodeToString(combined, Base64.NO_WRAP))
        } catch (e: Throwable) {
        }
        remoteSource.clearCache()
        lastRefreshMillis = clock()
        // Re-reads stateFlow.value and retries until h returns true; the new state sets only
        // isSignedIn and refreshCount, so refreshCount 4 becomes 5 and other fields take defaults.
        while (true) {
            val current = stateFlow.value as SyncState
            if (stateFlow.h(current, SyncState(isSignedIn = true, refreshCount = current.refreshCount + 1))) break
        }
    }

    /**
     * Returns the fetched entries, or null when the call fails.
     */
    suspend fun fetchState(): List<RemoteResponse>? {
        // Set before the call, so failed attempts also count toward the ten-minute gate.
        lastRefreshMillis = clock()
        val status = try {
            remoteSource.api.recheckJoin()
        } catch (e: ApiException) {
            // Only status 401 clears the token; other codes just return null.
            if (e.status == 401) clearStoredToken()
            return null
        } catch (e: IOException) {
            return null
        } catch (e: SerializationException) {
            return null
        }
        // The entries are still returned below even when the token is cleared here.
        if (!status.isJoined) {
            clearStoredToken()
        } else {
            while (true) {
                val current = stateFlow.value as SyncState
                // Unchanged entries while signed in only set isInitialLoading and keep
                // refreshCount; otherwise a fresh state raises refreshCount.
                val next = if (current.isSignedIn && current.entries == status.entries) {
                    current.copy(isInitialLoading = true)
                } else {
                    SyncState(isSignedIn = true, entries = status.entries, refreshCount = current.refreshCount + 1)
                }
                if (stateFlow.h(current, next)) break
            }
        }
        return status.entries
    }

    /**
     * Clears memory, file, cache and state in that order, ending signed out with refreshCount plus
     * one.
     */
    suspend fun clearStoredToken() {
        storage.token = null
        (storage.storage as File).delete()
        remoteSource.clearCache()
        while (true) {
            val current = stateFlow.value as SyncState
            if (stateFlow.h(current, SyncState(isSignedIn = false, refreshCount = current.refreshCount + 1))) break
        }
    }

    /** Calls the server first, ignoring any failure, then clears the stored token. */
    suspend fun resetAccountState() {
        try {
            remoteSource.api.logout()
        } catch (e: Throwable) {
        }
        clearStoredToken()
    }

    suspend fun refreshIfNeeded(force: Boolean) {
        // e is called before the try and g(null) in finally, so the early return below still
        // reaches g.
        refreshMutex.e()
        try {
            if (storage.token == null) return
            // Unforced refreshes are skipped for ten minutes once the flag is set.
            if (force || clock() - lastRefreshMillis >= 600_000L || !(stateFlow.value as SyncState).isInitialLoading) {
                // On failure only isInitialLoading is set true; entries and refreshCount are kept.
                if (fetchState() == null) {
                    while (true) {
                        val current = stateFlow.value as SyncState
                        if (stateFlow.h(current, current.copy(isInitialLoading = true))) break
                    }
                }
            }
        } finally {
            refreshMutex.g(null)
        }
    }

    /**
     * Applies only when signed in and the list differs; otherwise h gets current twice and
     * refreshCount never changes.
     */
    fun setEntries(list: List<RemoteResponse>?) {
        while (true) {
            val current = stateFlow.value as SyncState
            val next = if (current.isSignedIn && current.entries != list) {
                current.copy(entries = list, isInitialLoading = true)
            } else {
                current
            }
            if (stateFlow.h(current, next)) break
        }
    }
}
