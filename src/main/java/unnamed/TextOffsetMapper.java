/*
 * Computes text ranges one page height away from an offset, using a text layout and a node whose
 * bounds give the page height. getPrecedingWordRange spans from the offset forward to the end of
 * the line one page further on. getFollowingWordRange spans from the start of the line one page
 * back up to the offset. Both compute the far end with findLineBoundary. layoutResult and node
 * must be set first, since reading either while null throws through Intrinsics.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextOffsetMapper extends TextBoundaryBase {
    public static TextOffsetMapper cachedInstance;
    public static final TextDirection rtlDirection = TextDirection.Rtl;
    public static final TextDirection ltrDirection = TextDirection.Ltr;
    public TextLayout layoutResult;
    public Node node;

    @Override
    public final int[] getPrecedingWordRange(int offset) {
        // Returns null for empty text or an offset at or past the end. It also returns null when
        // reading the node bounds throws IllegalStateException.
        if (this.text().length() > 0 && offset < this.text().length()) {
            int pageHeight;
            try {
                Node node = this.node;
                if (node == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("node");
                    return null;
                }

                Bounds bounds = node.bounds();
                // The page height is the node's bounds height rounded to the nearest int.
                pageHeight = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException illegalStateException) {
                return null;
            }

            int start;
            if (offset > 0) {
                start = offset;
            } else {
                start = 0;
            }

            TextLayout textLayout = this.layoutResult;
            if (textLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                return null;
            }
            int line = textLayout.metrics.lineForOffset(start);
            textLayout = this.layoutResult;
            if (textLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                return null;
            }
            // The target is one page beyond the start line: a line value of 40 with a page height
            // of 100 gives 140.
            float target = textLayout.metrics.getLineHorizontal(line) + pageHeight;

            textLayout = this.layoutResult;
            if (textLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                return null;
            }
            LineMetrics lineMetrics = textLayout.metrics;
            float lastLine = lineMetrics.getLineHorizontal(lineMetrics.lineCount - 1);
            textLayout = this.layoutResult;

            int endLine;
            // If the target comes before the last line, endLine is the line at the target.
            // Otherwise it is lineCount, so endLine - 1 below is the last line.
            if (target < lastLine) {
                if (textLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    return null;
                }
                endLine = textLayout.metrics.getLineForHorizontal(target);
            } else {
                if (textLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    return null;
                }
                endLine = textLayout.metrics.lineCount;
            }

            // The range ends one past the boundary of the line before endLine, taken with ltr
            // direction.
            return this.range(start, this.findLineBoundary(endLine - 1, ltrDirection) + 1);
        } else {
            return null;
        }
    }

    @Override
    public final int[] getFollowingWordRange(int offset) {
        // Null for empty text, an offset of 0 or below, or a failing bounds read. An offset beyond
        // the text is clamped to its length.
        if (this.text().length() > 0 && offset > 0) {
            int pageHeight;
            try {
                Node node = this.node;
                if (node == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("node");
                    return null;
                }

                Bounds bounds = node.bounds();
                pageHeight = Math.round(bounds.bottom - bounds.top);
            } catch (IllegalStateException illegalStateException) {
                return null;
            }

            int length = this.text().length();
            if (length <= offset) {
                offset = length;
            }

            TextLayout textLayout = this.layoutResult;
            if (textLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                return null;
            }
            int line = textLayout.metrics.lineForOffset(offset);
            textLayout = this.layoutResult;
            if (textLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                return null;
            }
            float target = textLayout.metrics.getLineHorizontal(line) - pageHeight;
            int startLine;
            if (target > 0.0F) {
                TextLayout textLayout1 = this.layoutResult;
                if (textLayout1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                    return null;
                }
                startLine = textLayout1.metrics.getLineForHorizontal(target);
            } else {
                startLine = 0;
            }

            // At the very end of the text, the start moves one line down when startLine is above
            // the offset's line. The start offset comes from findLineBoundary with rtl direction.
            return this.range(this.findLineBoundary(offset == this.text().length() && startLine < line ? startLine + 1 : startLine, rtlDirection), offset);
        } else {
            return null;
        }
    }

    /**
     * Reads the direction at lineOf(line). When it differs from the requested direction the result
     * is lineOf(line) itself. Otherwise the result is getLineBoundary(line, false) minus one.
     */
    public final int findLineBoundary(int line, TextDirection direction) {
        TextLayout textLayout = this.layoutResult;
        if (textLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }

        int lineStart = textLayout.lineOf(line);
        textLayout = this.layoutResult;
        if (textLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        TextDirection lineDirection = textLayout.directionOf(lineStart);
        textLayout = this.layoutResult;

        if (direction != lineDirection) {
            if (textLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
                throw null;
            }
            return textLayout.lineOf(line);
        }
        if (textLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
        }
        return textLayout.metrics.getLineBoundary(line, false) - 1;
    }

}
