/*
 * Registers this install as a device and holds the device token. Registration solves the server's
 * proof-of-work challenge; the token then signs requests (HMAC-SHA256 over method, path, time and
 * body hash) and is the key (through SHA-256) that decrypts configs and Smart profiles.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.bratavex.vpnbolt.BoltApp

/**
 * ensureRegistered has to finish before the other calls are of use: until a token is stored, sign
 * returns an empty map and decode and resolveProfile throw. The mutex keeps concurrent callers
 * from each solving a challenge and registering. The token is stored alongside the install id it
 * was issued for. A changed install id therefore registers again, and the old token stays in prefs
 * until that succeeds.
 */
class DeviceRegistrar(app: BoltApp, private val installStore: SessionStore) : SessionBox {
    @JvmField
    val prefs: SharedPreferences = installStore.storage as SharedPreferences
    private val mutex = Mutex()

    private val installId: String get() = installStore.token as String

    private val deviceToken: String? get() = prefs.getString(KEY_TOKEN, null)

    /** Registers unless this install id already is. */
    suspend fun ensureRegistered(api: ApiClient) {
        mutex.withLock {
            // Registration is skipped only when both checks hold: the stored install id matches
            // the current one and a token exists.
            if (prefs.getString(KEY_REGISTERED_FOR, null) == installId && deviceToken != null) return
            val challenge = api.requestDeviceChallenge()
            val nonces = withContext(Dispatchers.Default) {
                // Nonces come out in the same order as names, which registerDevice receives side
                // by side. Solving is CPU-bound, hence the Default dispatcher.
                challenge.names.map { solve(challenge.id, it, challenge.difficulty) }
            }
            val token = api.registerDevice(challenge.id, nonces, challenge.names)
            // commit writes synchronously, so the token is on disk before the lock is released and
            // a waiting caller sees it.
            prefs.edit().putString(KEY_TOKEN, token).putString(KEY_REGISTERED_FOR, installId).commit()
        }
    }

    override fun sign(method: String, path: String, body: String?): Map<String, String> {
        // With no token the request simply goes out unsigned instead of failing.
        val token = deviceToken ?: return emptyMap()
        // Seconds since the epoch, not milliseconds.
        val timestamp = (System.currentTimeMillis() / 1000L).toString()
        return mapOf(
            "X-Device-Token" to token,
            "X-Timestamp" to timestamp,
            "X-Signature" to signature(token, method, path, timestamp, body),
        )
    }

    /** The UTF-8 JSON of the config's CachedItem. */
    fun decode(response: ConfigResponse): ByteArray = decrypt(response.iv, response.data)

    fun resolveProfile(profile: String): ResolvedProfile {
        // The profile is "iv:data". With limit 2, any colons after the first stay in data. A
        // profile with no colon decrypts with empty data.
        val parts = profile.split(':', limit = 2)
        val plain = String(decrypt(parts[0], parts.getOrElse(1) { "" }), Charsets.UTF_8)
        return AppJson.json.decodeFromString(ResolvedProfile.serializer(), plain)
    }

    private fun decrypt(iv: String, data: String): ByteArray {
        val token = deviceToken ?: throw IllegalStateException("device is not registered")
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit GCM tag is checked in doFinal, which throws if the data or key does not
        // match.
        cipher.init(Cipher.DECRYPT_MODE, contentKey(token), GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP)))
        return cipher.doFinal(Base64.decode(data, Base64.NO_WRAP))
    }

    companion object {
        const val KEY_REGISTERED_FOR = "registered_for"
        const val KEY_TOKEN = "device_token"

        @JvmStatic
        fun sha256Hex(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

        @JvmStatic
        fun solve(id: String, name: String, difficulty: Int): String {
            // Difficulty 0 gives an empty prefix, so nonce 0 passes at once. Difficulty 2 needs a
            // hash starting "00", about 256 tries on average.
            val prefix = "0".repeat(difficulty)
            var nonce = 0L
            while (!sha256Hex("$id:$name:$nonce").startsWith(prefix)) nonce++
            return nonce.toString()
        }

        @JvmStatic
        fun signature(token: String, method: String, path: String, timestamp: String, body: String?): String {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(token.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            // A null body is hashed as "", so it signs the same as an empty body.
            val text = "$method\n$path\n$timestamp\n${sha256Hex(body ?: "")}"
            return mac.doFinal(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
        }

        /**
         * The key is the 32-byte SHA-256 digest of the token, which makes it AES-256.
         */
        @JvmStatic
        fun contentKey(token: String): SecretKeySpec =
            SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(token.toByteArray(Charsets.UTF_8)), "AES")
    }
}
