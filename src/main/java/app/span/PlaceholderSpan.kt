/*
 * Reserves an inline replacement that draws nothing. getSize records the paint's font metrics and
 * copies them into the line metrics the layout passes in. It also raises the ascent to fit the
 * placeholder's height. width and height become readable only after getSize has run, because
 * getSize sets the laid-out flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.compose.ui.text.internal.throwIllegalArgumentException
import androidx.compose.ui.text.internal.throwIllegalStateException
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan() : ReplacementSpan() {

    /**
     * Assigned on every getSize call. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fontMetrics: Paint.FontMetricsInt

    private var laidOut = false
    /**
     * Reading width or height before getSize has run throws IllegalStateException.
     */
    val width: Int
        get() {
            if (!laidOut) throwIllegalStateException("PlaceholderSpan is not laid out yet.")
            return measuredWidth
        }

    private var measuredWidth: Int = 0

    val height: Int
        get() {
            if (!laidOut) throwIllegalStateException("PlaceholderSpan is not laid out yet.")
            return measuredHeight
        }

    private var measuredHeight: Int = 0

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // this implementation does nothing
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The flag is set first so that the width and height getters used further down in this
        // method do not throw.
        laidOut = true

        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Ascent is negative above the baseline and descent is positive, so a descent not greater
        // than the ascent means a zero or inverted line height.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            throwIllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }


        // Both measured sizes come out as 0.
        val realWidth = ceil(0f).toInt()
        val realHeight = ceil(0f).toInt()
        measuredWidth = realWidth
        measuredHeight = realHeight
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading
            // This lifts the ascent so the line fits the placeholder's height. With height 0,
            // -height is 0, and an ascent such as -12 already reaches above it, so the ascent
            // stays -12.
            if (fm.ascent > -height) {
                fm.ascent = -height
            }
            // top and bottom are widened so they cover the possibly raised ascent and the descent.
            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }
        // Returns the measured width, 0 here, as the horizontal space the span takes.
        return width
    }
}
