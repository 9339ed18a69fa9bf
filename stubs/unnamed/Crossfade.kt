/*
 * Stand-ins for Coil's crossfade transition types under the names the app's files use:
 * TimedCommand is Transition, CommandSource ImageResult (getHost is its request, ImageRequest),
 * BackgroundSource SuccessResult (enabled = isPlaceholderCached), ForegroundSource ErrorResult,
 * CommandDescriptor the request's Scale and CommandDescription the CrossfadeDrawable.
 */
package unnamed

interface TimedCommand {
    fun execute()
}

interface CommandSource {
    fun getOwner(): Any?

    fun getHost(): ImageRequest
}

abstract class BackgroundSource : CommandSource {
    @JvmField
    var enabled = false
}

interface ForegroundSource : CommandSource

class CommandDescriptor

class CommandDescription(
    @JvmField val start: Any?,
    @JvmField val end: Any?,
    @JvmField val descriptor: CommandDescriptor?,
    @JvmField val durationMillis: Int,
    @JvmField val fadeStart: Boolean,
)
