/*
 * Runs transform.b with dispatcher and wraps the value by type: SuccessResult into
 * PainterStateSuccess, ErrorResult into PainterStateError.
 */
package unnamed

object ResultMapper {
    suspend fun mapResult(transform: ImageLoader, dispatcher: ImageRequest): Any? {
        return when (val value = transform.b(dispatcher)) {
            is SuccessResult -> PainterStateSuccess(ImagePainters.l(value.a, dispatcher.a), value)
            is ErrorResult -> PainterStateError(value.a?.let { ImagePainters.l(it, dispatcher.a) }, value)
        }
    }
}
