/*
 * The JSON bodies of the app's API (/api/app/v1/...). Java code reads their fields directly, so
 * properties are @JvmField. Missing keys take the defaults below.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer

/** Channels to join arrive as JoinChannel, whose serializer is hand-written in Java. */
object JoinChannelListSerializer : KSerializer<List<JoinChannel>> by ListSerializer(JoinChannel.serializer())

/** A login or join check names these channels; the same object as JoinChannel. */
typealias RemoteResponse = JoinChannel

/** Two-letter country codes. */
typealias CountryResponse = String

/** The signed link of a config: the link and the apps that can open it. */
typealias ConfigLinkResponse = ServerLink

@Serializable
class ErrorBody(@JvmField val code: String = "", @JvmField val message: String = "")

@Serializable
class ErrorResponse(
    @JvmField val error: ErrorBody? = null,
    @Serializable(with = JoinChannelListSerializer::class) @JvmField val details: List<JoinChannel> = emptyList(),
)

@Serializable
class StatusInfo(@JvmField val level: Int = 0, @JvmField val title: String = "", @JvmField val message: String = "")

@Serializable
class AppUpdate(
    @JvmField val version: Int = 0,
    @JvmField val versionName: String = "",
    @JvmField val mirrors: List<String> = emptyList(),
    @JvmField val size: Long = 0L,
    @JvmField val sha256: String = "",
)

/** A client app that can import configs. */
@Serializable
class CatalogEntry(@JvmField val id: String = "", @JvmField val title: String = "", @JvmField val link: String = "")

/** A category of client apps on the downloads page; platform is the system they run on ("android", "ios"). */
@Serializable
class AppCategory(@JvmField val title: String = "", @JvmField val apps: List<CatalogEntry> = emptyList(), @JvmField val platform: String = "")

@Serializable
class BootstrapResponse(
    @JvmField val baseUrls: List<String> = emptyList(),
    @JvmField val fallbackHosts: List<String> = emptyList(),
    @JvmField val status: StatusInfo = StatusInfo(),
    @JvmField val supportContact: String = "",
    @JvmField val displayName: String = "",
    @JvmField val update: AppUpdate? = null,
    @JvmField val networks: List<String> = emptyList(),
    @JvmField val protocols: List<String> = emptyList(),
    @JvmField val telegramBot: String = "",
    @JvmField val telegramChannel: String = "",
    @JvmField val channelName: String = "",
    @JvmField val apps: List<AppCategory> = emptyList(),
) {
    /** Every client app of every category, in order. */
    val catalog: List<CatalogEntry> get() = apps.flatMap { it.apps }
}

/**
 * One server row of a list page; a is "locked" (sign-in needed), e the config id, votes the tallies
 * after this device voted on it from the list.
 */
@Serializable
class Server(
    @SerialName("id") @JvmField val e: Long = 0L,
    @SerialName("locked") @JvmField val a: Boolean = false,
    @JvmField val name: String = "",
    @JvmField val country: String = "",
    @JvmField val protocol: String = "",
    @JvmField val operator: String = "",
    @Transient @JvmField val votes: VoteResult? = null,
) {
    fun withVotes(result: VoteResult) = Server(e, a, name, country, protocol, operator, result)

    companion object : ServerCompanion()
}

open class ServerCompanion

@Serializable
class ListResponse(
    @JvmField val servers: List<Server> = emptyList(),
    @JvmField val page: Int = 0,
    @JvmField val hasMore: Boolean = false,
    @JvmField val lockedCount: Int = 0,
)

@Serializable
class CountriesResponse(@JvmField val countries: List<CountryResponse> = emptyList())

/** A config's detail, encrypted for this device. */
@Serializable
class ConfigResponse(@JvmField val iv: String = "", @JvmField val data: String = "")

/**
 * A config's decrypted detail with its test results, as the config screen shows it; the vote
 * tallies follow this device's votes.
 */
@Serializable
data class TestResultState(
    @JvmField val id: Long = 0L,
    @JvmField val name: String = "",
    @JvmField val country: String = "",
    @JvmField val protocol: String = "",
    @SerialName("operator") @JvmField val network: String = "",
    @JvmField val icon: String = "",
    @JvmField val status: String = "",
    @JvmField val indicator: String = "",
    @JvmField val speed: String = "",
    @JvmField val ping: String = "",
    @JvmField val stability: String = "",
    @JvmField val city: String = "",
    @JvmField val lastTest: String = "",
    @JvmField val totalCount: Int = 0,
    @JvmField val passedCount: Int = 0,
    @SerialName("dns") @Serializable(with = DnsListSerializer::class) @JvmField val dnsResults: List<Network> = emptyList(),
    @JvmField val connection: ConnectionInfo = ConnectionInfo(),
    @JvmField val positiveCount: Int = 0,
    @JvmField val negativeCount: Int = 0,
    @JvmField val userChoice: Int = 0,
)

typealias CachedItem = TestResultState

/** DNS checks arrive as Network (name, ok), whose serializer is hand-written in Java. */
object DnsListSerializer : KSerializer<List<Network>> by ListSerializer(Network.Companion.serializer())

/** The connection checks of a config's test. */
@Serializable
class ConnectionInfo(
    @JvmField val connection: Boolean = false,
    @JvmField val tls: Boolean = false,
    @JvmField val handshake: Boolean = false,
    @JvmField val https: Boolean = false,
)

/** Proof of work: for each name, a nonce whose SHA-256 with the id and name starts with difficulty zero hex digits. */
@Serializable
class DeviceChallenge(@JvmField val id: String = "", @JvmField val difficulty: Int = 0, @JvmField val names: List<String> = emptyList())

@Serializable
class ChallengeResponse(@JvmField val challenge: DeviceChallenge = DeviceChallenge())

@Serializable
class RegisterRequest(val challengeId: String, val nonces: List<String>, val names: List<String>)

@Serializable
class RegisterResponse(@JvmField val deviceToken: String = "")

/** The Smart subscription (the Smart page's Payload); profile is encrypted for this device until resolveProfile reads it. */
@Serializable
data class DeviceSettings(
    @JvmField val active: Boolean = false,
    @JvmField val validity: String = "",
    @JvmField val devicesUsed: Int = 0,
    @JvmField val deviceLimit: Int = 0,
    @JvmField val usage: String = "",
    @JvmField val subscriptionLink: String = "",
    @JvmField val profile: String? = null,
    @JvmField val profileName: String = "",
    @JvmField val profileEntries: List<String> = emptyList(),
) : Payload()

typealias SmartResponse = DeviceSettings

/** The plain form of an encrypted Smart profile. */
@Serializable
class ResolvedProfile(@JvmField val name: String = "", @JvmField val entries: List<String> = emptyList())

@Serializable
class RecheckResponse(
    @JvmField val isJoined: Boolean = false,
    @Serializable(with = JoinChannelListSerializer::class) @JvmField val entries: List<JoinChannel> = emptyList(),
)

@Serializable
class AuthCodeResponse(@JvmField val code: String = "", @JvmField val lifetime: Int = 0, @JvmField val botLink: String = "")

@Serializable
class AuthStatusResponse(@JvmField val status: String = "", @JvmField val token: String = "")

/** An ad: a its id, d its image address ("" when none), its title and the link it opens. */
@Serializable
class AdButton(
    @SerialName("id") @JvmField val a: Long? = null,
    @SerialName("image") @JvmField val d: String = "",
    @JvmField val title: String = "",
    @JvmField val link: String = "",
) {
    val id: Long get() = a ?: 0L

    companion object : AdButtonCompanion()
}

open class AdButtonCompanion

typealias AdInfo = AdButton

@Serializable
class AdResponse(@JvmField val ad: AdInfo? = null)
