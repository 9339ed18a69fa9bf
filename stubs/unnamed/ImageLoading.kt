/*
 * Stand-ins for Coil: o22 is ImageLoader (b = execute), ev0 ImageRequest (a = context), rn2 and
 * lg0 SuccessResult and ErrorResult, av0.l asPainter, hh and fh AsyncImagePainter.State.Success
 * and State.Error.
 */
package unnamed

import android.content.Context

interface o22 {
    /** Result of executing a request: exactly rn2 or lg0. */
    sealed interface ImageResult

    suspend fun b(request: ev0): ImageResult
}

class ev0(val a: Context) {
    /** The request's Scale, which a crossfade reads. */
    @JvmField
    var descriptor: CommandDescriptor? = null
}

class rn2(val a: Any) : o22.ImageResult

class lg0(val a: Any?) : o22.ImageResult

object av0 {
    /** Nothing is drawn here, so the image serves as its own painter. */
    @JvmStatic
    fun l(image: Any, context: Context): Any = image
}

class hh(val painter: Any, val result: rn2)

class fh(val painter: Any?, val result: lg0)
