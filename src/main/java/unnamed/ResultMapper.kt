/*
 * Runs transform.b with dispatcher and wraps the value by type: rn2 into hh, lg0 into fh.
 */
package unnamed

object ResultMapper {
    suspend fun mapResult(transform: o22, dispatcher: ev0): Any? {
        return when (val value = transform.b(dispatcher)) {
            is rn2 -> hh(av0.l(value.a, dispatcher.a), value)
            is lg0 -> fh(value.a?.let { av0.l(it, dispatcher.a) }, value)
        }
    }
}
