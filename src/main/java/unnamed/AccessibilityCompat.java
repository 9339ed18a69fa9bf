/*
 * Static forwarding methods for accessibility and text APIs that exist only on recent Android
 * releases. Each is a single platform call, so callers must check the API level before using them.
 * getOffsetsForRect is the one with logic: it picks a segment finder and asks the text view for
 * the offset range inside a rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityCompat {

    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static void getBoundsInWindow(AccessibilityNodeInfo accessibilityNodeInfo, Rect rect) {
        accessibilityNodeInfo.getBoundsInWindow(rect);
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getContainerTitle();
    }

    /**
     * Granularity 1 segments by words, using the text and the adapter's layout info. Any other
     * value segments by grapheme clusters measured with the adapter's paint. The range covers the
     * segments that offsetFunction accepts for the rectangle, so with granularity 1 its ends fall
     * on word boundaries.
     */
    public static int[] getOffsetsForRect(TextLayoutAdapter textLayoutAdapter, RectF rectF, int granularity, OffsetFunction offsetFunction) {
        SegmentFinder segmentFinder;
        if (granularity == 1) {
            CharSequence text = textLayoutAdapter.textView.getText();
            segmentFinder = new WordSegmentFinder(new SegmentSource(text, textLayoutAdapter.getLayoutInfo(), (byte) 11));
        } else {
            CharSequence text = textLayoutAdapter.textView.getText();
            TextPaint textPaint = textLayoutAdapter.paint;
            segmentFinder = new GraphemeClusterSegmentFinder(text, textPaint);
        }
        return textLayoutAdapter.textView.getRangeForRect(rectF, segmentFinder, (segment, area) -> offsetFunction.includes(segment, area));
    }

    public static boolean isDataSensitive(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isAccessibilityDataSensitive();
    }

    public static boolean isRequestFromTool(AccessibilityManager accessibilityManager) {
        return accessibilityManager.isRequestFromAccessibilityTool();
    }

    public static void setDataSensitiveEvent(AccessibilityEvent accessibilityEvent, boolean sensitive) {
        accessibilityEvent.setAccessibilityDataSensitive(sensitive);
    }

    public static void setDataSensitiveNode(AccessibilityNodeInfo accessibilityNodeInfo, boolean sensitive) {
        accessibilityNodeInfo.setAccessibilityDataSensitive(sensitive);
    }
}
