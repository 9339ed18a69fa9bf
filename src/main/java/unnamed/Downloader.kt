/*
 * The app's small store (onboarding_done) and its file downloader: download fetches url from
 * offset with an HTTP Range request, appends to target and reports the file's length; I/O errors
 * propagate to the caller. cache is the serialization schema cache that MetadataLookup keeps here.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.bratavex.vpnbolt.BoltApp

class Downloader(app: BoltApp) {
    @JvmField
    val store: Any = app.getSharedPreferences("app", 0)

    /** Descriptor to the maps computed for it. */
    @JvmField
    val cache: Any = ConcurrentHashMap<Any, Any>()

    private val client = OkHttpClient.Builder()
        .proxySelector(NoProxySelector.INSTANCE)
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .build()

    suspend fun download(url: String, target: File, offset: Long, total: Long, progress: (Long) -> Unit) {
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).header("Range", "bytes=$offset-").build()
            client.newCall(request).execute().use { response ->
                // A server that ignores Range sends the whole file, which can only start over.
                val append = response.code == 206
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                if (!append && offset > 0) target.delete()
                FileOutputStream(target, append).use { out ->
                    response.body.byteStream().use { input ->
                        val buffer = ByteArray(64 * 1024)
                        var length = target.length()
                        while (length < total) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            length += read
                            progress(length)
                        }
                    }
                }
            }
        }
    }
}
