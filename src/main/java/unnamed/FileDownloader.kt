/*
 * Downloads a file in resumable steps, rotating through mirrors, then checks its SHA-256 against
 * an expected hex string. Each pass uses the file's current length as the resume offset, and any
 * growth counts as progress. Twelve passes in a row without growth abort the download. At
 * maxLength the whole file is hashed, and a mismatch deletes it so the next run starts from zero.
 */
package unnamed

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class FileDownloader(
    private val target: File,
    private val maxLength: Long,
    private val listener: (Long) -> Unit,
    private val downloader: Downloader,
    private val mirrors: ArrayList<String>,
    private val expectedHash: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        target.parentFile?.mkdirs()
        // An oversized file cannot be resumed, so it is dropped and the download restarts from
        // offset 0.
        if (target.length() > maxLength) {
            target.delete()
        }

        var failed = 0
        var currentLength = target.length()
        listener(currentLength)

        // A file already exactly maxLength long skips downloading and goes straight to the hash
        // check.
        while (currentLength < maxLength) {
            scope.coroutineContext.ensureActive()
            // Since failed resets on progress, with three mirrors stalled passes go 0, 1, 2, 0,
            // and progress returns to the first.
            val server = mirrors[failed % mirrors.size]
            try {
                downloader.download(server, target, currentLength, maxLength, listener)
            } catch (error: IOException) {
                // IOExceptions are swallowed, except on the last allowed pass (failed = 11) where
                // the original error is rethrown.
                if (failed >= MAX_RETRIES - 1) {
                    throw error
                }
            }

            // Any growth of the file counts as progress and resets the retry counter.
            val nextLength = target.length()
            if (nextLength > currentLength) {
                currentLength = nextLength
                failed = 0
                continue
            }

            failed += 1
            if (failed >= MAX_RETRIES) {
                error("the download made no progress")
            }

            delay(RETRY_DELAY_MILLIS)
            // The next pass resumes from the current length, even if the file shrank.
            currentLength = nextLength
        }

        val digest = MessageDigest.getInstance("SHA-256")
        target.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 16)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) {
                    break
                }
                digest.update(buffer, 0, read)
            }
        }
        // The result is two lowercase hex digits per byte, so expectedHash must be lowercase to
        // match.
        val hash = digest.digest().joinToString(separator = "") { byte -> "%02x".format(byte) }
        if (hash != expectedHash) {
            target.delete()
            error("the downloaded file is damaged")
        }
    }

    private companion object {
        const val RETRY_DELAY_MILLIS = 1_500L
        const val MAX_RETRIES = 12
    }
}
