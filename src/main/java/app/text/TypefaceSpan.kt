package app.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(
    /**
     * The typeface applied to the spanned text.
     */
    private val typeface: Typeface
) : MetricAffectingSpan() {

    /**
     * Text size set on the paint, if any.
     */
    var textSize: Float? = null

    /**
     * Applies the typeface, keeping the paint's current style, and the optional text size.
     */
    private fun applyStyle(paint: TextPaint?) {
        paint ?: return
        val oldStyle: Int
        val oldTypeface = paint.typeface
        // Keeps the paint's bold or italic style on the new typeface; with no prior typeface,
        // style 0 (normal) is used.
        oldStyle = oldTypeface?.style ?: 0
        val typefaceToUse = Typeface.create(typeface, oldStyle)
        // Size is changed only when one was set; otherwise the paint keeps its own size.
        textSize?.let { paint.textSize = it }
        paint.typeface = typefaceToUse
    }

    /**
     * Used for defining text attributes when drawing.
     */
    override fun updateDrawState(paint: TextPaint?) {
        applyStyle(paint)
    }

    /**
     * Used for defining text attributes when measuring.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        applyStyle(textPaint)
    }
}
