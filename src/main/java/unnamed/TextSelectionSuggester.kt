/*
 * Asks a TextClassifier to suggest a selection for the range packed in selectionOffset, records
 * the result through localeSource, and returns the suggested range as a TextRange.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class TextSelectionSuggester(
    private val text: CharSequence,
    private val selectionOffset: Long,
    private val localeSource: PlatformSelectionBehaviorsImpl,
) {
    suspend fun suggest(classifier: TextClassifier): TextRange {
        // The request's start and end indexes are taken from selectionOffset by TextRange.f and
        // TextRange.e.
        val builder = TextSelection.Request.Builder(
            text,
            TextRange.f(selectionOffset),
            TextRange.e(selectionOffset),
        )
        builder.setDefaultLocales(localeSource.c())
        if (Build.VERSION.SDK_INT >= 31) {
            TextSelectionApi31.u(builder)
        }
        val result = classifier.suggestSelection(builder.build())
        // Both paths return TextRange built from this combined start and end.
        val range = TextRanges.c(result.selectionStartIndex, result.selectionEndIndex)
        // Only API 31 and later can carry textClassification; its value from localeSource.b is
        // stored in g between e.e() and e.g(null), and the finally runs g(null) even if the
        // assignment throws.
        return if (Build.VERSION.SDK_INT >= 31 && result.textClassification != null) {
            localeSource.b(text, range, result.textClassification)
                .also {
                    localeSource.e.e()
                    try {
                        localeSource.g.value = it
                    } finally {
                        localeSource.e.g(null)
                    }
                }
            TextRange(range)
        } else {
            // Without a classification, localeSource.a gets the classifier itself.
            localeSource.a(text, range, classifier)
            TextRange(range)
        }
    }
}
