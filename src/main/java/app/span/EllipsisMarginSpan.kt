/*
 * Translates the canvas horizontally on the last line of a layout when that line is ellipsized.
 * The distance is the sum of the ellipsized left and right paddings. The span reserves no margin
 * width itself. The file-level suppression allows calls to the Compose internal padding helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import androidx.compose.ui.text.android.style.getEllipsizedLeftPadding
import androidx.compose.ui.text.android.style.getEllipsizedRightPadding

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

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
        layout: Layout?,
    ) {
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        // Only the layout's last line is adjusted. Spans on earlier lines return without touching
        // the canvas.
        if (line != layout.lineCount - 1) return
        val ellipsisGap = if (layout.getEllipsisCount(line) > 0) {
            layout.getEllipsizedLeftPadding(line, paint) + layout.getEllipsizedRightPadding(line, paint)
        } else {
            0f
        }
        // canvas!! throws if canvas is null while the gap is nonzero. A zero gap skips the
        // translate entirely.
        if (ellipsisGap != 0f) canvas!!.translate(ellipsisGap, 0f)
    }
}
