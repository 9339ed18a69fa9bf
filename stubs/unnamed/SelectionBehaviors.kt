/*
 * Stand-ins for compose-foundation text selection: PlatformSelectionBehaviorsImpl (c = the locales,
 * b = the result for a classification, a = classify, e = its mutex, g = the state it fills),
 * TextRange (f/e = min/max of a packed range), TextRanges.c (TextRange(start, end) packing) and
 * TextSelectionApi31.u, the API 31 helper that asks for a classification.
 */
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlinx.coroutines.flow.MutableStateFlow

class PlatformSelectionBehaviorsImpl {
    val e: MutexImpl = MutexImpl()
    val g: MutableStateFlow<Any?> = MutableStateFlow(null)

    fun c(): LocaleList = LocaleList.getDefault()

    fun b(text: CharSequence, range: Long, classification: TextClassification?): Any? = classification

    suspend fun a(text: CharSequence, range: Long, classifier: TextClassifier): Any? = null
}

class TextRange(val packed: Long) {
    companion object {
        @JvmStatic
        fun f(packed: Long): Int = minOf(start(packed), end(packed))

        @JvmStatic
        fun e(packed: Long): Int = maxOf(start(packed), end(packed))

        private fun start(packed: Long): Int = (packed shr 32).toInt()

        private fun end(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()
    }
}

object TextRanges {
    @JvmStatic
    fun c(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

object TextSelectionApi31 {
    @JvmStatic
    fun u(builder: TextSelection.Request.Builder) {
        builder.setIncludeTextClassification(true)
    }
}
