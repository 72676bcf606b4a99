/*
 * Reserves a leading margin and draws a decoration on the line where the span begins.
 * drawLeadingMargin switches the paint to this span's fill or stroke style and applies the brush
 * as a color or a shader, together with the alpha. It then runs DrawTextSpanAction with the packed
 * width and height and restores each paint setting it changed. getLeadingMargin reports the margin
 * from marginWidthPx, which is computed once when the span is built.
 */
package app.text6

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import kotlin.math.abs
import kotlin.math.round
import app.graphics.paint.j0_2
import app.graphics.paint.l0_2
import app.graphics.paint.n0_2
import app.graphics.paint.n_2
import app.compose.draw.f_2
import app.compose.draw.g_2

/**
 * A [LeadingMarginSpan] that draws a decoration with the given brush, alpha and draw style
 * in front of the first line of its range.
 */
internal class StyledLeadingMarginSpan(
    val shape: l0_2,
    val width: Float,
    val height: Float,
    gap: Float,
    val brush: n_2?,
    val alpha: Float,
    val style: q1.c_2,
    val density: e3.c_2,
    maxWidth: Float
) : LeadingMarginSpan {

    // Space taken by the decoration and the gap after it
    val leftPx: Int = fg0.c_2.b(width + gap)

    /**
     * This is negative when the converted maxWidth is smaller than leftPx, and getLeadingMargin
     * turns that shortfall into the margin.
     */
    val marginWidthPx: Int = fg0.c_2.b(maxWidth) - leftPx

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
        if (canvas == null) return

        val centerY = (top + bottom) / 2f
        // The decoration starts leftPx before x and is clamped so it never starts left of 0, so x
        // 10 with leftPx 24 gives 0.
        var startX = x - leftPx
        if (startX < 0) startX = 0

        // text must be a Spanned, so a null or plain CharSequence throws here.
        val sp = text as Spanned
        // Only the line holding the span's start draws, so a span covering several lines draws its
        // decoration once. A null paint skips drawing.
        if (sp.getSpanStart(this) == start && paint != null) {
            // save original style and change to style of this span
            val originalStyle = paint.style
            // f_2 selects fill and g_2 selects stroke with its width, miter, cap and join. Any
            // other style throws.
            when (val drawStyle = style) {
                f_2 -> paint.style = Paint.Style.FILL
                is g_2 -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = drawStyle.b
                    paint.strokeMiter = drawStyle.c
                    paint.strokeCap = when (drawStyle.d) {
                        0 -> Paint.Cap.BUTT // Cap.Butt
                        1 -> Paint.Cap.ROUND // Cap.Round
                        2 -> Paint.Cap.SQUARE // Cap.Square
                        else -> Paint.Cap.BUTT
                    }
                    paint.strokeJoin = when (drawStyle.e) {
                        0 -> Paint.Join.MITER // Join.Miter
                        1 -> Paint.Join.ROUND // Join.Round
                        2 -> Paint.Join.BEVEL // Join.Bevel
                        else -> Paint.Join.MITER
                    }
                    paint.pathEffect = null
                }
                else -> throw of0.o_2(0)
            }

            // width and height packed into one value, high bits width, low bits height
            val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

            // helper lambda to draw during drawing
            val drawBlock = DrawTextSpanAction(
                this,
                size,
                dir,
                canvas,
                paint,
                startX,
                centerY,
            )

            val sbrush = brush
            val alpha = this.alpha
            var origAlpha: Int? = null
            when (sbrush) {
                null -> {
                    // A NaN alpha leaves the paint's alpha untouched. Otherwise 0.5 becomes
                    // round(127.5) = 128.
                    if (!alpha.isNaN()) {
                        origAlpha = paint.alpha
                        // alpha in 0f..1f -> convert to 0..255
                        paint.alpha = round(alpha * 255f).toInt()
                    }
                    drawBlock()
                    // restore
                    if (origAlpha != null) paint.alpha = origAlpha
                }

                is n0_2 -> {
                    val origPaintColor = paint.color
                    if (!alpha.isNaN()) {
                        origAlpha = paint.alpha
                        paint.alpha = round(alpha * 255f).toInt()
                    }
                    paint.color = n_2.s(sbrush.b)
                    // Setting the color also replaces the paint's alpha, so the span alpha is
                    // applied again after the color.
                    if (origAlpha != null) paint.alpha = round(alpha * 255f).toInt()
                    // call drawing block
                    drawBlock()
                    // restore
                    paint.color = origPaintColor
                    if (origAlpha != null) paint.alpha = origAlpha
                }

                is j0_2 -> {
                    val originalShader = paint.shader
                    if (!alpha.isNaN()) {
                        origAlpha = paint.alpha
                        paint.alpha = round(alpha * 255f).toInt()
                    }

                    // The shader is created for the packed width and height of the decoration.
                    paint.shader = sbrush.x(size)

                    drawBlock()

                    // restore
                    paint.shader = originalShader
                    if (origAlpha != null) paint.alpha = origAlpha
                }

                else -> throw of0.o_2(0)
            }

            // restore paint style to baseline style
            paint.style = originalStyle
        }
    }

    /**
     * When leftPx is 24 and the converted maxWidth is 10, marginWidthPx is -14 and the margin is
     * 14. When maxWidth covers leftPx, the margin is 0.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        if (marginWidthPx >= 0) {
            return 0
        }
        return abs(marginWidthPx)
    }
}
