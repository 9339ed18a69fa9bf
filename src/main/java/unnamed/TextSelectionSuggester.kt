/*
 * Asks a TextClassifier to suggest a selection for the range packed in selectionOffset, records
 * the result through localeSource, and returns the suggested range as a dt2.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class TextSelectionSuggester(
    private val text: CharSequence,
    private val selectionOffset: Long,
    private val localeSource: nx1,
) {
    suspend fun suggest(classifier: TextClassifier): dt2 {
        // The request's start and end indexes are taken from selectionOffset by dt2.f and dt2.e.
        val builder = TextSelection.Request.Builder(
            text,
            dt2.f(selectionOffset),
            dt2.e(selectionOffset),
        )
        builder.setDefaultLocales(localeSource.c())
        if (Build.VERSION.SDK_INT >= 31) {
            x5.u(builder)
        }
        val result = classifier.suggestSelection(builder.build())
        // Both paths return dt2 built from this combined start and end.
        val offset = xw0.c(result.selectionStartIndex, result.selectionEndIndex)
        // Only API 31 and later can carry textClassification; its value from localeSource.b is
        // stored in g between e.e() and e.g(null), and the finally runs g(null) even if the
        // assignment throws.
        return if (Build.VERSION.SDK_INT >= 31 && result.textClassification != null) {
            val textClassification = result.textClassification
            localeSource.b(text, offset, textClassification)
                .also {
                    localeSource.e.e()
                    try {
                        localeSource.g.value = it
                    } finally {
                        localeSource.e.g(null)
                    }
                }
            dt2(offset)
        } else {
            // Without a classification, localeSource.a gets the classifier itself.
            localeSource.a(text, offset, classifier)
            dt2(offset)
        }
    }
}
