/*
 * Runs transform.b with dispatcher and wraps the value by type: SuccessResult into hh, ErrorResult
 * into fh.
 */
package unnamed

object ResultMapper {
    suspend fun mapResult(transform: ImageLoader, dispatcher: ImageRequest): Any? {
        return when (val value = transform.b(dispatcher)) {
            is SuccessResult -> hh(ImagePainters.l(value.a, dispatcher.a), value)
            is ErrorResult -> fh(value.a?.let { ImagePainters.l(it, dispatcher.a) }, value)
        }
    }
}
