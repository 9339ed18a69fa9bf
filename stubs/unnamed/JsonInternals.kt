/*
 * Stand-ins for kotlinx-serialization-json internals under the names the app's files use:
 * SerialConfig is Json as its name lookup reads it (Options: useIndexCache = useAlternativeNames,
 * skipAnnotations = ignoreUnknownKeys; downloader holds the schema cache), Names.DEFAULT the
 * CLASS kind, and TransientMarker the @JsonIgnoreUnknownKeys annotation.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

class SerialConfig(@JvmField val options: Options, @JvmField val downloader: Downloader) {
    class Options(@JvmField val useIndexCache: Boolean, @JvmField val skipAnnotations: Boolean)
}

object Names {
    @JvmField
    val DEFAULT: SerialKind = StructureKind.CLASS
}

@Retention(AnnotationRetention.RUNTIME)
annotation class TransientMarker
