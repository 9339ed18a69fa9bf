/*
 * Stand-ins for compose-ui text and accessibility internals over android.text.Layout:
 * TextBoundaryBase is AccessibilityIterators' AbstractTextSegmentIterator (text, range), TextLayout
 * the TextLayoutResult (lineOf = getLineStart, directionOf = the paragraph direction at an offset)
 * and LineMetrics its multi-paragraph metrics (getLineHorizontal = getLineTop, getLineForHorizontal
 * = the line at a vertical position, getLineBoundary = getLineEnd). Node is a SemanticsNode and
 * Bounds its bounds Rect. TextLayoutAdapter is the layout a text view draws (textView) with its
 * paint, SegmentSource the text a word finder works on, WordSegmentFinder the platform's word
 * segment finder for it, and OffsetFunction the rule that picks segments inside a rectangle.
 */
package unnamed

import android.graphics.RectF
import android.icu.util.ULocale
import android.text.Layout
import android.text.SegmentFinder
import android.text.TextPaint

abstract class TextBoundaryBase {
    @JvmField
    var text: String = ""

    fun text(): String = text

    fun range(start: Int, end: Int): IntArray? =
        if (start < 0 || end < 0 || start == end) null else intArrayOf(start, end)

    abstract fun getPrecedingWordRange(offset: Int): IntArray?

    abstract fun getFollowingWordRange(offset: Int): IntArray?
}

enum class TextDirection { Ltr, Rtl }

class LineMetrics(@JvmField val layout: Layout) {
    @JvmField
    val lineCount: Int = layout.lineCount

    fun lineForOffset(offset: Int): Int = layout.getLineForOffset(offset)

    fun getLineHorizontal(line: Int): Float = layout.getLineTop(line).toFloat()

    fun getLineForHorizontal(top: Float): Int = layout.getLineForVertical(top.toInt())

    fun getLineBoundary(line: Int, visibleEnd: Boolean): Int =
        if (visibleEnd) layout.getLineVisibleEnd(line) else layout.getLineEnd(line)
}

class TextLayout(@JvmField val metrics: LineMetrics) {
    fun lineOf(line: Int): Int = metrics.layout.getLineStart(line)

    fun directionOf(offset: Int): TextDirection {
        val layout = metrics.layout
        val direction = layout.getParagraphDirection(layout.getLineForOffset(offset))
        return if (direction == Layout.DIR_RIGHT_TO_LEFT) TextDirection.Rtl else TextDirection.Ltr
    }
}

class Bounds(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
)

interface Node {
    fun bounds(): Bounds
}

class TextLayoutAdapter(@JvmField val textView: Layout, @JvmField val paint: TextPaint, val layoutInfo: Any?)

class SegmentSource(val text: CharSequence, val layoutInfo: Any?, val tag: Byte)

class WordSegmentFinder(source: SegmentSource) : SegmentFinder() {
    private val words = android.text.WordSegmentFinder(source.text, ULocale.getDefault())

    override fun previousStartBoundary(offset: Int): Int = words.previousStartBoundary(offset)

    override fun previousEndBoundary(offset: Int): Int = words.previousEndBoundary(offset)

    override fun nextStartBoundary(offset: Int): Int = words.nextStartBoundary(offset)

    override fun nextEndBoundary(offset: Int): Int = words.nextEndBoundary(offset)
}

fun interface OffsetFunction {
    fun includes(segment: RectF, area: RectF): Boolean
}
