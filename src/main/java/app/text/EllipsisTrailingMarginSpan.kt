/*
 * Shifts the drawing of an ellipsized last line sideways without taking any margin space. It
 * reports a zero leading margin and, when drawing, translates the canvas by the line's ellipsized
 * paddings.
 */
package app.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.layout.LayoutDefaults
import app.ui.LayoutUtils

class EllipsisTrailingMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int {
        return 0
    }

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) {
            return
        }

        val line = layout.getLineForOffset(start)
        // Lines other than the layout's last are left as drawn.
        if (line != layout.lineCount - 1) {
            return
        }

        val ellipsisLinePair = LayoutDefaults.instance

        // Only the last line, when ellipsized, is shifted by its ellipsis padding.
        if (layout.getEllipsisCount(line) > 0) {
            // The shift sums both paddings, so 6f and 4f move later drawing on this canvas 10
            // pixels right; a sum of zero skips the translate.
            val lineWidth = LayoutUtils.ellipsizedLeftPadding(layout, line, paint)
            val ellipsizedOffset = LayoutUtils.ellipsizedRightPadding(layout, line, paint)
            val adjustedLineWidth = lineWidth + ellipsizedOffset
            if (adjustedLineWidth != 0f) {
                canvas!!.translate(adjustedLineWidth, 0f)
            }
        }
    }
}
