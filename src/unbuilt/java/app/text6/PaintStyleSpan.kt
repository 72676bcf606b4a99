package app.text6

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.compose.draw.f_2
import app.compose.draw.g_2

/**
 * A simple [CharacterStyle] that applies a draw style to the text.
 * This span is intended for drawing text with a specific style (fill/stroke)
 * rather than just setting a foreground color.
 *
 * @param drawStyle The style to apply, either fill or stroke.
 */
internal class PaintStyleSpan(
    val drawStyle: q1.c_2
) : CharacterStyle(), UpdateAppearance {
    /**
     * The TextPaint passed in is changed in place for the text this span covers.
     */
    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return

        // Any draw style other than fill or stroke throws.
        when (val stroke = drawStyle) {
            f_2 -> paint.style = Paint.Style.FILL
            is g_2 -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = stroke.b
                paint.strokeMiter = stroke.c
                // Unmatched join and cap codes fall back to MITER and BUTT, the same mapping
                // StyledLeadingMarginSpan uses.
                paint.strokeJoin = when (stroke.e) {
                    0 -> Paint.Join.MITER // Join.Miter
                    1 -> Paint.Join.ROUND // Join.Round
                    2 -> Paint.Join.BEVEL // Join.Bevel
                    else -> Paint.Join.MITER
                }
                paint.strokeCap = when (stroke.d) {
                    0 -> Paint.Cap.BUTT // Cap.Butt
                    1 -> Paint.Cap.ROUND // Cap.Round
                    2 -> Paint.Cap.SQUARE // Cap.Square
                    else -> Paint.Cap.BUTT
                }
                // The stroke style clears any path effect already on the paint.
                paint.pathEffect = null
            }
            else -> throw of0.o_2(0)
        }
    }
}
