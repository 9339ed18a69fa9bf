/*
 * Stands in for the app's backend: a small local HTTP server (JDK HttpServer, 127.0.0.1 only) that
 * serves every /api/app/v1 endpoint ApiClient calls, plus the update file, from state kept in
 * memory and seeded from stubs/server/data.json. The admin methods (also reachable as
 * POST /admin/<name>?...) stand in for the Telegram bot and the operator. It never calls out.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/** An error answer: {"error":{"code","message"},"details":[{"title","url"}...]} with status. */
class ApiError(val status: Int, val code: String, message: String, val details: List<Channel> = emptyList()) :
    Exception(message) {
    fun toJson() = obj("error" to obj("code" to code, "message" to message), "details" to details.map { it.toJson() })
}

class BoltServer(dataFile: File = File("stubs/server/data.json")) {
    private val data = StubData(dataFile)
    private val lock = Any()
    private var http: HttpServer? = null
    private var pool: ExecutorService? = null

    /** The bound port; 0 until start(). */
    @Volatile var port: Int = 0
        private set
    val baseUrl: String get() = "http://127.0.0.1:$port"

    // Operator settings (admin).
    private var status: JsonObject = data.status
    private var update: Pair<Int, String>? =
        data.update?.let { it["version"]!!.jsonPrimitive.int to it.str("versionName") }
    private var joinEnforced = false
    private var loginLifetime = 300
    private var maxSignatureAge = 60L
    private var staleNext = false
    private var failStatus = 0
    private var failCount = 0
    private var cutBytes: Long? = null

    // The update file.
    private val fileName = data.updateFile.str("name")
    private val fileBytes: ByteArray by lazy {
        Crypto.generatedFile(data.updateFile["size"]!!.jsonPrimitive.int, data.updateFile["seed"]?.jsonPrimitive?.longOrNull ?: 0L)
    }
    private val fileSha: String by lazy { Crypto.hex(Crypto.sha256(fileBytes)) }

    // Live state.
    private class Challenge(val difficulty: Int, val names: List<String>)
    private class Account(val id: String, var days: Int, val devices: MutableSet<String> = HashSet(), val joined: MutableSet<String> = HashSet())
    private class LoginCode(val issuedAt: Long, val lifetime: Int, var state: String = "pending", var token: String? = null)

    private val challenges = HashMap<String, Challenge>()
    private val devices = HashMap<String, String>()        // device token -> install id ("" if none)
    private val installs = HashMap<String, String>()       // install id -> device token
    private val sessions = HashMap<String, Account>()      // bearer token -> account
    private val loginCodes = HashMap<String, LoginCode>()
    private val votes = HashMap<Long, HashMap<String, Int>>() // server id -> install id -> 1 / -1
    private val seenAds = HashMap<String, MutableSet<String>>() // install id -> "placement#id"
    private val hitCounts = HashMap<String, Int>()
    private var accountSeq = 0

    /** The login code most recently issued by POST /auth/code, or null. */
    @Volatile var lastLoginCode: String? = null
        private set

    fun start(port: Int = 0): BoltServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        val executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        server.createContext("/") { handle(it) }
        server.executor = executor
        server.start()
        http = server
        pool = executor
        this.port = server.address.port
        return this
    }

    fun stop() {
        http?.stop(0)
        pool?.shutdownNow()
        http = null
        pool = null
    }

    /** How many requests arrived for this path (without the query), e.g. "/api/app/v1/list". */
    fun hits(path: String): Int = synchronized(lock) { hitCounts[path] ?: 0 }

    // ---- admin: the Telegram bot and the operator ----

    /** Approves a pending, unexpired code; returns the session token the app will receive, or null. */
    fun approve(code: String): String? = synchronized(lock) {
        val login = loginCodes[code] ?: return null
        if (login.state == "approved") return login.token
        if (login.state != "pending" || expired(login)) return null
        val token = Crypto.randomHex(24)
        sessions[token] = Account("acct${++accountSeq}", data.smartDays)
        login.state = "approved"
        login.token = token
        token
    }

    /** Denies a pending, unexpired code; false when there is none. */
    fun deny(code: String): Boolean = synchronized(lock) {
        val login = loginCodes[code] ?: return false
        if (login.state != "pending" || expired(login)) return false
        login.state = "denied"
        true
    }

    fun setStatus(level: Int, title: String, message: String): Unit = synchronized(lock) {
        status = obj("level" to level, "title" to title, "message" to message)
    }

    fun setUpdate(version: Int, versionName: String): Unit = synchronized(lock) { update = version to versionName }

    fun clearUpdate(): Unit = synchronized(lock) { update = null }

    fun enforceJoin(on: Boolean): Unit = synchronized(lock) { joinEnforced = on }

    /** Marks channel url joined for the account behind session token; false for an unknown token. */
    fun joinChannel(token: String, url: String): Boolean = synchronized(lock) {
        sessions[token]?.joined?.add(url) != null
    }

    fun setLoginLifetime(seconds: Int): Unit = synchronized(lock) { loginLifetime = seconds }

    fun setMaxSignatureAge(seconds: Long): Unit = synchronized(lock) { maxSignatureAge = seconds }

    /** Forgets every registered device, as after a server-side reset. */
    fun forgetDevices(): Unit = synchronized(lock) { devices.clear(); installs.clear() }

    /** The next signed request answers 401 stale_signature once (a drifted device clock). */
    fun staleNext(): Unit = synchronized(lock) { staleNext = true }

    /** The next count API responses answer HTTP status (e.g. 522, a failing CDN origin). */
    fun failNext(status: Int, count: Int = 1): Unit = synchronized(lock) { failStatus = status; failCount = count }

    /** The next /files response stops after bytes bytes and the connection is closed. */
    fun cutNext(bytes: Long): Unit = synchronized(lock) { cutBytes = bytes }

    // ---- HTTP plumbing ----

    private class Call(val ex: HttpExchange, val body: String) {
        val method: String = ex.requestMethod
        val path: String = ex.requestURI.rawPath
        val pathAndQuery: String = path + (ex.requestURI.rawQuery?.let { "?$it" } ?: "")
        val query: Map<String, String> = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            val kv = it.split('=', limit = 2)
            URLDecoder.decode(kv[0], Charsets.UTF_8) to URLDecoder.decode(kv.getOrElse(1) { "" }, Charsets.UTF_8)
        }
        fun header(name: String): String? = ex.requestHeaders.getFirst(name)
        val installId: String get() = header("X-Install-Id") ?: ""
        val bearer: String? get() = header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)?.trim()
        fun bodyObject(): JsonObject = runCatching { Json.parseToJsonElement(body).jsonObject }
            .getOrElse { throw ApiError(400, "bad_request", "invalid JSON body") }
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath
            synchronized(lock) { hitCounts.merge(path, 1, Int::plus) }
            val call = Call(ex, ex.requestBody.readBytes().toString(Charsets.UTF_8))
            when {
                path.startsWith("/files/") -> serveFile(call, path.removePrefix("/files/"))
                path.startsWith("/admin/") -> answer(call) { admin(path.removePrefix("/admin/"), call.query) }
                path.startsWith(API) -> {
                    val fail = synchronized(lock) { if (failCount > 0) { failCount--; failStatus } else 0 }
                    if (fail != 0) send(ex, fail, "origin error $fail", "text/plain; charset=utf-8")
                    else answer(call) { route(call) }
                }
                else -> send(ex, 404, ApiError(404, "not_found", "not found").toJson().toString())
            }
        } finally {
            ex.close()
        }
    }

    private fun answer(call: Call, block: () -> JsonElement) {
        val (code, body) = try {
            200 to synchronized(lock) { block() }
        } catch (e: ApiError) {
            e.status to e.toJson()
        } catch (e: Exception) {
            500 to ApiError(500, "internal", e.toString()).toJson()
        }
        send(call.ex, code, body.toString())
    }

    private fun send(ex: HttpExchange, status: Int, body: String, type: String = "application/json; charset=utf-8") {
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    // ---- the API ----

    private fun route(c: Call): JsonElement {
        val p = c.path.removePrefix(API)
        val seg = p.trim('/').split('/')
        if (p == "/list" || seg[0] == "smart" || seg[0] == "configs") checkJoin(c)
        return when ("${c.method} $p") {
            "GET /bootstrap" -> bootstrap()
            "GET /content" -> data.content
            "GET /list" -> list(c)
            "GET /countries" -> obj("countries" to data.servers.map { it.country }.distinct().sorted())
            "POST /device/challenge" -> challenge()
            "POST /device/register" -> register(c)
            "GET /smart" -> smart(c, null)
            "POST /smart/renew" -> smart(c, "renew")
            "POST /smart/reset-devices" -> smart(c, "reset")
            "POST /join/recheck" -> {
                val account = account(c) ?: throw ApiError(401, "unauthorized", "unauthorized")
                obj("isJoined" to true, "entries" to (if (joinEnforced) unjoined(account) else emptyList()).map { it.toJson() })
            }
            "GET /ad" -> ad(c)
            "POST /ad/seen" -> {
                val b = c.bodyObject()
                seenAds.getOrPut(c.installId) { HashSet() }.add("${b.str("placement")}#${b["id"]?.jsonPrimitive?.longOrNull}")
                JsonObject(emptyMap())
            }
            "POST /auth/code" -> authCode()
            "GET /auth/status" -> authStatus(c)
            "POST /auth/logout" -> {
                c.bearer?.let { sessions.remove(it) }
                JsonObject(emptyMap())
            }
            else -> when {
                c.method == "GET" && seg.size == 2 && seg[0] == "configs" -> config(c, seg[1])
                c.method == "GET" && seg.size == 3 && seg[0] == "configs" && seg[2] == "link" -> link(c, seg[1])
                c.method == "POST" && seg.size == 2 && seg[0] == "votes" -> vote(c, seg[1])
                else -> throw ApiError(404, "not_found", "not found")
            }
        }
    }

    private fun bootstrap(): JsonObject {
        val b = data.bootstrap.toMutableMap()
        b["status"] = status
        b.remove("update")
        update?.let { (version, versionName) ->
            b["update"] = obj(
                "version" to version, "versionName" to versionName, "mirrors" to listOf("$baseUrl/files/$fileName"),
                "size" to fileBytes.size, "sha256" to fileSha,
            )
        }
        return JsonObject(b)
    }

    /** The account behind the call's session token; the calling install counts as one of its devices. */
    private fun account(c: Call): Account? =
        c.bearer?.let { sessions[it] }?.also { if (c.installId.isNotEmpty()) it.devices.add(c.installId) }

    private fun unjoined(account: Account) = data.channels.filter { it.url !in account.joined }

    private fun checkJoin(c: Call) {
        if (!joinEnforced) return
        val missing = unjoined(account(c) ?: return)
        if (missing.isNotEmpty()) throw ApiError(403, "join_required", "join required", missing)
    }

    private fun row(s: ServerEntry) =
        linkedMapOf<String, Any?>("id" to s.id, "name" to s.name, "country" to s.country, "protocol" to s.protocol, "operator" to s.operator)

    private fun list(c: Call): JsonObject {
        val kind = c.query["kind"].orEmpty()
        if (kind.isEmpty()) throw ApiError(400, "bad_request", "kind is required")
        val page = (c.query["page"]?.toIntOrNull() ?: 0).coerceAtLeast(0)
        val signedIn = account(c) != null
        fun matches(filter: String, value: String) = c.query[filter].isNullOrEmpty() || c.query[filter].equals(value, ignoreCase = true)
        val filtered = data.servers.filter {
            kind in it.kinds && matches("country", it.country) && matches("protocol", it.protocol) &&
                matches("operator", it.operator)
        }
        val rows = filtered.drop(page * PAGE_SIZE).take(PAGE_SIZE).map { s ->
            obj(
                "id" to s.id, "locked" to (s.premium && !signedIn), "name" to s.name, "country" to s.country,
                "protocol" to s.protocol, "operator" to s.operator,
            )
        }
        return obj(
            "servers" to rows, "page" to page, "hasMore" to ((page + 1) * PAGE_SIZE < filtered.size),
            "lockedCount" to filtered.count { it.premium && !signedIn },
        )
    }

    private fun challenge(): JsonObject {
        val id = Crypto.randomHex(16)
        val challenge = Challenge(2, listOf("a", "b"))
        challenges[id] = challenge
        return obj("challenge" to obj("id" to id, "difficulty" to challenge.difficulty, "names" to challenge.names))
    }

    private fun register(c: Call): JsonObject {
        val b = c.bodyObject()
        val id = b.str("challengeId")
        val nonces = b.strings("nonces")
        val names = b.strings("names")
        val challenge = challenges.remove(id) // one use, right or wrong
        val prefix = "0".repeat(challenge?.difficulty ?: 0)
        val ok = challenge != null && names == challenge.names && nonces.size == names.size &&
            names.indices.all { Crypto.sha256Hex("$id:${names[it]}:${nonces[it]}").startsWith(prefix) }
        if (!ok) throw ApiError(400, "bad_challenge", "bad challenge")
        val token = Crypto.randomHex(32)
        val install = c.installId
        devices[token] = install
        if (install.isNotEmpty()) installs.put(install, token)?.let { devices.remove(it) }
        return obj("deviceToken" to token)
    }

    private fun server(id: String): ServerEntry =
        data.servers.firstOrNull { it.id.toString() == id } ?: throw ApiError(404, "not_found", "not found")

    private fun config(c: Call, id: String): JsonObject {
        val token = installs[c.installId] ?: throw ApiError(401, "device_unregistered", "device is not registered")
        val s = server(id)
        if (s.premium && account(c) == null) throw ApiError(401, "login_required", "login required")
        val item = row(s).apply { (s.detail as? JsonObject)?.let { putAll(it) } }
        val (iv, payload) = Crypto.encryptFor(token, json(item).toString())
        return obj("iv" to iv, "data" to payload)
    }

    /** Checks X-Device-Token, X-Timestamp and X-Signature; returns the device token. */
    private fun checkSignature(c: Call): String {
        val token = c.header("X-Device-Token")
        if (token == null || token !in devices) throw ApiError(401, "device_unregistered", "device is not registered")
        val stale = ApiError(401, "stale_signature", "stale signature")
        if (staleNext) {
            staleNext = false
            throw stale
        }
        val timestamp = c.header("X-Timestamp") ?: throw stale
        val seconds = timestamp.toLongOrNull() ?: throw stale
        val now = System.currentTimeMillis() / 1000L
        if (now - seconds > maxSignatureAge || seconds - now > 60) throw stale
        val expected = Crypto.hmacHex(token, "${c.method}\n${c.pathAndQuery}\n$timestamp\n${Crypto.sha256Hex(c.body)}")
        val given = c.header("X-Signature")?.lowercase() ?: throw stale
        if (!MessageDigest.isEqual(expected.toByteArray(), given.toByteArray())) throw stale
        return token
    }

    private fun link(c: Call, id: String): JsonObject {
        checkSignature(c)
        val s = server(id)
        if (s.premium && account(c) == null) throw ApiError(401, "login_required", "login required")
        return obj("link" to s.link, "apps" to s.apps)
    }

    private fun smart(c: Call, action: String?): JsonObject {
        val token = checkSignature(c)
        val account = account(c) ?: throw ApiError(401, "login_required", "login required")
        when (action) {
            "renew" -> account.days += 30
            "reset" -> account.devices.retainAll(setOf(c.installId))
        }
        val (iv, payload) = Crypto.encryptFor(token, data.smartProfile.toString())
        val smart = data.smart
        return obj(
            "active" to (account.days > 0),
            "validity" to "${account.days} روز",
            "devicesUsed" to account.devices.size,
            "deviceLimit" to (smart["deviceLimit"]?.jsonPrimitive?.int ?: 3),
            "usage" to smart.str("usage"),
            "subscriptionLink" to smart.str("subscriptionLink").replace("{account}", account.id),
            "profile" to "$iv:$payload",
        )
    }

    private fun vote(c: Call, id: String): JsonObject {
        val s = server(id)
        val up = (c.bodyObject()["up"] as? JsonPrimitive)?.booleanOrNull
            ?: throw ApiError(400, "bad_request", "up is required")
        val byInstall = votes.getOrPut(s.id) { HashMap() }
        byInstall[c.installId] = if (up) 1 else -1
        return obj(
            "mine" to byInstall[c.installId], "likes" to byInstall.values.count { it == 1 },
            "dislikes" to byInstall.values.count { it == -1 },
        )
    }

    private fun ad(c: Call): JsonObject {
        val placement = c.query["placement"].orEmpty()
        val seen = seenAds[c.installId].orEmpty()
        val ad = data.ads.firstOrNull { it.placement == placement && "$placement#${it.id}" !in seen }
            ?: return JsonObject(emptyMap())
        return obj("ad" to obj("id" to ad.id, "title" to ad.title, "link" to ad.link))
    }

    private fun expired(login: LoginCode) = System.currentTimeMillis() - login.issuedAt >= login.lifetime * 1000L

    private fun authCode(): JsonObject {
        var code: String
        do {
            code = Crypto.digits(8)
        } while (code in loginCodes)
        loginCodes[code] = LoginCode(System.currentTimeMillis(), loginLifetime)
        lastLoginCode = code
        return obj("code" to code, "lifetime" to loginLifetime, "botLink" to "https://t.me/${data.telegramBot}?start=$code")
    }

    private fun authStatus(c: Call): JsonObject {
        val login = c.header("X-Login-Token")?.let { loginCodes[it] }
        return when {
            login == null -> obj("status" to "expired")
            login.state == "approved" -> obj("status" to "approved", "token" to login.token)
            login.state == "denied" -> obj("status" to "denied")
            expired(login) -> obj("status" to "expired")
            else -> obj("status" to "pending")
        }
    }

    // ---- the update file ----

    private fun serveFile(c: Call, name: String) {
        val ex = c.ex
        if (name != fileName || c.method != "GET") {
            return send(ex, 404, ApiError(404, "not_found", "not found").toJson().toString())
        }
        val bytes = fileBytes
        val start = c.header("Range")?.trim()?.let { Regex("bytes=(\\d+)-").matchEntire(it) }?.groupValues?.get(1)?.toLongOrNull()
        ex.responseHeaders.set("Accept-Ranges", "bytes")
        if (start != null && start >= bytes.size) {
            ex.responseHeaders.set("Content-Range", "bytes */${bytes.size}")
            return send(ex, 416, ApiError(416, "range_not_satisfiable", "range not satisfiable").toJson().toString())
        }
        val from = (start ?: 0L).toInt()
        val length = bytes.size - from
        ex.responseHeaders.set("Content-Type", "application/octet-stream")
        if (start != null) ex.responseHeaders.set("Content-Range", "bytes $from-${bytes.size - 1}/${bytes.size}")
        ex.sendResponseHeaders(if (start != null) 206 else 200, length.toLong())
        val cut = synchronized(lock) { cutBytes.also { cutBytes = null } }
        if (cut != null && cut < length) {
            ex.responseBody.write(bytes, from, cut.toInt())
            ex.responseBody.flush()
            // Thrown out of the handler, this makes HttpServer drop the connection mid-body.
            throw IOException("cut after $cut bytes")
        }
        ex.responseBody.write(bytes, from, length)
    }

    // ---- admin over HTTP: POST /admin/<name>?... ----

    private fun admin(name: String, q: Map<String, String>): JsonElement {
        fun arg(key: String) = q[key] ?: throw ApiError(400, "bad_request", "missing $key")
        fun int(key: String) = arg(key).toIntOrNull() ?: throw ApiError(400, "bad_request", "bad $key")
        val done = JsonObject(emptyMap())
        // The admin methods lock again; the lock is re-entrant.
        return when (name) {
            "approve" -> approve(arg("code"))?.let { obj("token" to it) } ?: throw ApiError(404, "not_found", "no pending code")
            "deny" -> if (deny(arg("code"))) done else throw ApiError(404, "not_found", "no pending code")
            "setStatus" -> done.also { setStatus(int("level"), q["title"].orEmpty(), q["message"].orEmpty()) }
            "setUpdate" -> done.also { setUpdate(int("version"), arg("versionName")) }
            "clearUpdate" -> done.also { clearUpdate() }
            "enforceJoin" -> done.also { enforceJoin(q["on"]?.toBooleanStrictOrNull() ?: true) }
            "joinChannel" -> if (joinChannel(arg("token"), arg("url"))) done else throw ApiError(404, "not_found", "unknown token")
            "setLoginLifetime" -> done.also { setLoginLifetime(int("seconds")) }
            "setMaxSignatureAge" -> done.also { setMaxSignatureAge(int("seconds").toLong()) }
            "forgetDevices" -> done.also { forgetDevices() }
            "staleNext" -> done.also { staleNext() }
            "failNext" -> done.also { failNext(int("status"), q["count"]?.toIntOrNull() ?: 1) }
            "cutNext" -> done.also { cutNext(int("bytes").toLong()) }
            "lastLoginCode" -> obj("code" to lastLoginCode)
            "hits" -> obj("hits" to hits(arg("path")))
            else -> throw ApiError(404, "not_found", "no admin call $name")
        }
    }

    companion object {
        const val API = "/api/app/v1"
        const val PAGE_SIZE = 5
    }
}

/** Starts the server: args = [port (default 0 = any free port), data file]. Prints the base URL. */
fun main(args: Array<String>) {
    val dataFile = File(args.getOrNull(1) ?: "stubs/server/data.json")
    val server = BoltServer(dataFile).start(args.getOrNull(0)?.toIntOrNull() ?: 0)
    println(server.baseUrl)
    Thread.sleep(Long.MAX_VALUE)
}
