/*
 * Runs imageLoader.b with request and wraps the result by type: SuccessResult into
 * PainterStateSuccess, ErrorResult into PainterStateError.
 */
package unnamed

object ResultMapper {
    suspend fun mapResult(imageLoader: ImageLoader, request: ImageRequest): Any? {
        return when (val result = imageLoader.b(request)) {
            is SuccessResult -> PainterStateSuccess(ImagePainters.l(result.a, request.a), result)
            is ErrorResult -> PainterStateError(result.a?.let { ImagePainters.l(it, request.a) }, result)
        }
    }
}
