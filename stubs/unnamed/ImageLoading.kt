/*
 * Stand-ins for Coil: ImageLoader (b = execute), ImageRequest (a = context), SuccessResult,
 * ErrorResult, ImagePainters.l (asPainter), PainterStateSuccess and PainterStateError
 * AsyncImagePainter.State.Success and State.Error.
 */
package unnamed

import android.content.Context

interface ImageLoader {
    /** Result of executing a request: exactly SuccessResult or ErrorResult. */
    sealed interface ImageResult

    suspend fun b(request: ImageRequest): ImageResult
}

class ImageRequest(val a: Context) {
    /** The request's Scale, which a crossfade reads. */
    @JvmField
    var descriptor: CommandDescriptor? = null
}

class SuccessResult(val a: Any) : ImageLoader.ImageResult

class ErrorResult(val a: Any?) : ImageLoader.ImageResult

object ImagePainters {
    /** Nothing is drawn here, so the image serves as its own painter. */
    @JvmStatic
    fun l(image: Any, context: Context): Any = image
}

class PainterStateSuccess(val painter: Any, val result: SuccessResult)

class PainterStateError(val painter: Any?, val result: ErrorResult)
