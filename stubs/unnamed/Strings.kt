/*
 * Stand-ins for kotlin.text's StringsKt extension functions, under the holder names the app's
 * Java files call them through; each hands on to the real Kotlin function. FileIo is a merged
 * holder that also has Compose's padding modifiers.
 */
package unnamed

object StringHelpers {
    @JvmStatic
    fun split(text: String, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}

object StringUtils {
    @JvmStatic
    fun split(text: String, delimiters: CharArray): List<String> = text.split(*delimiters)

    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    @JvmStatic
    fun contains(text: CharSequence, char: Char): Boolean = text.contains(char)
}

object StringNumbers {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun toNumberOrNull(text: String): Long? = text.toLongOrNull()
}

/** File.readText() and the UTF-8 charset. */
object FileIo {
    @JvmStatic
    fun invoke(file: java.io.File): String = file.readText(Charsets.UTF_8)

    /** Compose's Modifier.padding(all) and padding(horizontal, vertical): nothing is measured. */
    @JvmStatic
    fun padding(m: ModifierTarget?, all: Float): Modifier = m.chain()

    @JvmStatic
    fun padding(m: ModifierTarget?, horizontal: Float, vertical: Float): Modifier = m.chain()

    @JvmStatic
    fun paddingDefault(m: ModifierTarget?, horizontal: Float, vertical: Float, mask: Int): Modifier = m.chain()

    // ScreenLambda's name for it.
    @JvmStatic
    fun paddingVertical(m: ModifierTarget?, horizontal: Float, vertical: Float, mask: Int): Modifier = paddingDefault(m, horizontal, vertical, mask)
}

object Encodings {
    @JvmField
    val CHARSET: java.nio.charset.Charset = Charsets.UTF_8
}
