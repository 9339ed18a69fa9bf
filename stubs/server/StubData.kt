/*
 * Stands in for the app's backend (a local test server, not the real service): the seed data read
 * from stubs/server/data.json, the JSON helpers and the crypto the app's DeviceRegistrar expects
 * (SHA-256 proof of work, HMAC-SHA256 signatures, AES-GCM under SHA-256(device token)).
 */
package stubserver

import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.Random
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/** Turns plain Kotlin values (String, Number, Boolean, List, Map, JsonElement, null) into JSON. */
fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to json(v) })
    is Iterable<*> -> JsonArray(value.map { json(it) })
    else -> error("not JSON: ${value::class}")
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { (k, v) -> k to json(v) })

fun JsonObject.str(key: String, default: String = ""): String =
    (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content ?: default

fun JsonObject.strings(key: String): List<String> =
    (this[key] as? JsonArray)?.map { it.jsonPrimitive.content } ?: emptyList()

fun JsonObject.objects(key: String): List<JsonObject> =
    (this[key] as? JsonArray)?.map { it.jsonObject } ?: emptyList()

class ServerEntry(
    val id: Long,
    val name: String,
    val country: String,
    val protocol: String,
    val operator: String,
    val kinds: Set<String>,
    val premium: Boolean,
    val link: String,
    val apps: List<String>,
    val detail: JsonElement?,
)

class Ad(val id: Long, val placement: String, val title: String, val link: String)

class Channel(val title: String, val url: String) {
    fun toJson() = obj("title" to title, "url" to url)
}

/** The seed data; everything the server starts from. */
class StubData(file: File) {
    private val root = Json.parseToJsonElement(file.readText()).jsonObject
    val bootstrap: JsonObject = root["bootstrap"]!!.jsonObject
    val status: JsonObject = bootstrap["status"]?.jsonObject ?: obj("level" to 0, "title" to "", "message" to "")
    val update: JsonObject? = root["update"] as? JsonObject
    val updateFile: JsonObject = root["updateFile"]!!.jsonObject
    val content: JsonObject = root["content"]!!.jsonObject
    val servers: List<ServerEntry> = root.objects("servers").map {
        ServerEntry(
            id = it["id"]!!.jsonPrimitive.long,
            name = it.str("name"),
            country = it.str("country"),
            protocol = it.str("protocol"),
            operator = it.str("operator"),
            kinds = it.strings("kinds").toSet(),
            premium = (it["premium"] as? JsonPrimitive)?.boolean ?: false,
            link = it.str("link"),
            apps = it.strings("apps"),
            detail = it["detail"],
        )
    }
    val ads: List<Ad> = root.objects("ads").map {
        Ad(it["id"]!!.jsonPrimitive.long, it.str("placement"), it.str("title"), it.str("link"))
    }
    val channels: List<Channel> = root.objects("channels").map { Channel(it.str("title"), it.str("url")) }
    val smart: JsonObject = root["smart"]!!.jsonObject
    val smartDays: Int = smart["days"]?.jsonPrimitive?.int ?: 0
    val smartProfile: JsonObject = smart["profile"]?.jsonObject ?: obj("name" to "", "entries" to emptyList<String>())
    val telegramBot: String = bootstrap.str("telegramBot").substringAfterLast('/')
}

object Crypto {
    private val random = SecureRandom()

    fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.let(::hex)

    fun digits(count: Int): String = buildString { repeat(count) { append(random.nextInt(10)) } }

    fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    fun sha256Hex(text: String): String = hex(sha256(text.toByteArray(Charsets.UTF_8)))

    fun hmacHex(key: String, text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        return hex(mac.doFinal(text.toByteArray(Charsets.UTF_8)))
    }

    /** AES/GCM/NoPadding, 128-bit tag, key SHA-256(device token); returns base64 (iv, data). */
    fun encryptFor(deviceToken: String, plain: String): Pair<String, String> {
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val key = SecretKeySpec(sha256(deviceToken.toByteArray(Charsets.UTF_8)), "AES")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        val data = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        val b64 = Base64.getEncoder()
        return b64.encodeToString(iv) to b64.encodeToString(data)
    }

    /** The update file: size bytes from a generator seeded with seed, the same on every run. */
    fun generatedFile(size: Int, seed: Long): ByteArray = ByteArray(size).also { Random(seed).nextBytes(it) }
}
