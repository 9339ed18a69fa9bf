/*
 * Stand-ins for library types the app's files name under short names.
 */
package unnamed

/** kotlinx.serialization's decoding failure. */
typealias ce2 = kotlinx.serialization.SerializationException

/** kotlin.Unit under its short name, as a lambda's result. */
class vy2 private constructor() {
    companion object {
        @JvmField
        val a = vy2()
    }
}

/** String concatenation a + b (outlined). */
object yo1 {
    @JvmStatic
    fun i(a: String?, b: String?): String = a + b
}
