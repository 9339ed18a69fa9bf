/*
 * Raw JSON kept by key ("content", "list-<kind>", "bootstrap"), one file per key under the app's
 * files directory. All calls block.
 */
package unnamed

import android.content.Context
import java.io.File

class LocalStorage(context: Context) {
    private val dir = File(context.filesDir, "cache-json")

    fun read(key: String): String? = File(dir, "$key.json").takeIf { it.isFile }?.readText()

    fun store(key: String, value: String) {
        dir.mkdirs()
        File(dir, "$key.json").writeText(value)
    }

    fun clear() {
        dir.deleteRecursively()
    }
}
