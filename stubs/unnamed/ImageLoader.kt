/*
 * Stand-ins for a Coil-style image loader's configuration types (SingletonImageLoader.Factory,
 * ImageLoader and its Builder, ComponentRegistry, ImageRequest.Defaults, Extras keys, KClass
 * references). Nothing is
 * drawn: building keeps what the app put in, so it can be read back.
 */
package unnamed

import android.content.Context

/** SingletonImageLoader.Factory. */
interface ConfigurationProvider {
    fun createConfiguration(context: Context): AppConfiguration
}

/** A built image loader. */
class AppConfiguration(
    @JvmField val context: Context,
    @JvmField val registry: Registry?,
    @JvmField val extras: Map<Any?, Any?>,
)

/** ImageLoader.Builder. */
class RegexMatch(private val context: Context) {
    /** As emoji2's MetadataRepo (the same merged class): the root table of its metadata. */
    @JvmField
    var root: Any? = null

    @JvmField
    var registry: Registry? = null

    @JvmField
    var cacheMap: Any = CacheMap()

    fun build(): AppConfiguration = AppConfiguration(context, registry, (cacheMap as CacheMap).entries.toMap())
}

/** ComponentRegistry: interceptors, mappers, keyers, fetcher factories, decoder factories. */
open class ComponentRegistry(
    @JvmField val interceptors: List<Any?>,
    @JvmField val mappers: List<Any?>,
    @JvmField val keyers: List<Any?>,
    @JvmField val fetcherFactories: List<Any?>,
    @JvmField val decoderFactories: List<Any?>,
)

/** ComponentRegistry under the name BoltApp builds it by. */
class Registry(
    interceptors: List<Any?>,
    mappers: List<Any?>,
    keyers: List<Any?>,
    fetcherFactories: List<Any?>,
    decoderFactories: List<Any?>,
) : ComponentRegistry(interceptors, mappers, keyers, fetcherFactories, decoderFactories)

/** ImageRequest.Defaults. */
class ImageDefaults

/** Extras.Builder's map. */
class CacheMap {
    @JvmField
    val entries: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** An Extras value: a duration in milliseconds. */
class CacheSize(@JvmField val millis: Int)

/** Extras.Key. */
class OptionKey(@JvmField val name: String)

object GlobalKeys {
    @JvmField
    val KEY = OptionKey("global")
}

object ContextKeys {
    @JvmField
    val KEY = OptionKey("crossfade")
}

/** Tagged function adapter: tag 9 calls the wrapped callback. */
class LambdaAdapter(private val callback: () -> Any?, private val tag: Byte) : () -> Any? {
    override fun invoke(): Any? = callback()
}

/** KClass reference. */
class KClassRef(@JvmField val jClass: Class<*>)

object ClassReferences {
    @JvmStatic
    fun of(type: Class<*>): KClassRef = KClassRef(type)
}

/** The type a fetcher factory is registered for. */
class RegisteredComponent
