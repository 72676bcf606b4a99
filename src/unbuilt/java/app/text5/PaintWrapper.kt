/*
 * A TextPaint subclass that remembers the last color, brush, size, shadow, decoration and draw
 * style it applied, so each setter touches the paint only when the value actually changes. A
 * NativePaint built on this paint is created lazily and reused for stroke settings, native color
 * and shader. Color and shader brush exclude each other: applying a solid color drops brush, size,
 * shader state and the shader, and applying a shader brush clears the stored color.
 */
package app.text5

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.j0_2
import decoration.DecorationMask
import drawing.DrawStyleSpec
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.SizeValue
import graphics.CanvasPaint
import graphics.ColorValue
import graphics.NativePaint
import graphics.PaintBrush
import graphics.ShaderPaintBrush
import graphics.ShadowSpec
import graphics.SolidColorBrush

class PaintWrapper(flags: Int) : TextPaint(flags) {
    /**
     * Created on the first getNativePaint call with this paint as its argument, then reused.
     */
    @JvmField var nativePaintWrapper: NativePaint? = null
    @JvmField var textDecoration: DecorationMask? = null
    /**
     * Last value given to setNativeColor; it starts at 0, so a first call with 0 does nothing.
     */
    @JvmField var nativePaintHash: Int = 0
    @JvmField var shadow: ShadowSpec? = null
    @JvmField var color: ColorValue? = null
    @JvmField var brush: PaintBrush? = null
    /**
     * Lazily computed shader for the current brush and size; null whenever a solid color is in
     * use.
     */
    @JvmField var shaderState: j0_2<Shader>? = null
    @JvmField var size: SizeValue? = null
    @JvmField var drawStyle: DrawStyleSpec? = null

    fun getNativePaint(): CanvasPaint {
        val nativePaint = this.nativePaintWrapper
        if (nativePaint != null) {
            return nativePaint
        }
        val newPaint = NativePaint(this)
        this.nativePaintWrapper = newPaint
        return newPaint
    }

    fun setNativeColor(nativeColor: Int) {
        if (nativeColor != this.nativePaintHash) {
            (getNativePaint() as NativePaint).applyNativeColor(nativeColor)
            this.nativePaintHash = nativeColor
        }
    }

    /**
     * A null brush clears all shader state. A solid brush goes through applyColor with alpha
     * folded in. A shader brush rebuilds its shader only when the brush or size changed.
     */
    fun applyBrush(brush: PaintBrush?, size: Long, alpha: Float) {
        if (brush == null) {
            this.shaderState = null
            this.brush = null
            this.size = null
            setShader(null)
            return
        }
        when (brush) {
            is SolidColorBrush -> applyColor(com.bumptech.glide.c_2.H(brush.value, alpha))
            is ShaderPaintBrush -> {
                val currentSize = this.size
                // After a reset the stored size is null, so the shader is always rebuilt for the
                // next valid size.
                val sameShader = this.brush == brush &&
                    currentSize != null && SizeValue.valueEquals(currentSize.value, size)
                // 9205357640488583168L packs two NaN dimensions
                if (!sameShader && size != 9205357640488583168L) {
                    this.brush = brush
                    this.size = SizeValue(size)
                    this.shaderState = c0_2.q { brush.createShader(size) }
                }
                val nativePaint = getNativePaint()
                (nativePaint as NativePaint).setShader(this.shaderState?.value)
                // Clearing the stored color means a later applyColor with the previous color value
                // is not skipped as unchanged.
                this.color = null
                applyAlpha(this, alpha)
            }
        }
    }

    /**
     * Skipped when the color equals the stored one or is unset. Otherwise the shader is removed as
     * well, since a shader on the paint would hide the plain color.
     */
    fun applyColor(colorArg: Long) {
        val current = this.color
        // 16L marks an unset color
        if ((current == null || !ColorValue.valueEquals(current.value, colorArg)) && colorArg != 16L) {
            this.color = ColorValue(colorArg)
            setColor(PaintBrush.toArgb(colorArg))
            this.shaderState = null
            this.brush = null
            this.size = null
            setShader(null)
        }
    }

    /**
     * A null style keeps the current one. FILL is set on this paint directly, while stroke
     * settings go through the native paint.
     */
    fun setDrawStyle(drawStyle: DrawStyleSpec?) {
        if (drawStyle == null || this.drawStyle == drawStyle) {
            return
        }
        this.drawStyle = drawStyle
        when (drawStyle) {
            FillStyle -> setStyle(Paint.Style.FILL)
            is StrokeStyle -> {
                (getNativePaint() as NativePaint).setStyleType(1)
                (getNativePaint() as NativePaint).setStrokeWidth(drawStyle.width)
                (getNativePaint() as NativePaint).paint.strokeMiter = drawStyle.miter
                (getNativePaint() as NativePaint).setStrokeCap(drawStyle.cap)
                (getNativePaint() as NativePaint).setStrokeJoin(drawStyle.join)
                (getNativePaint() as NativePaint).paint.pathEffect = null
            }
        }
    }

    /**
     * A null shadow is ignored, and NONE clears the shadow layer instead of drawing one.
     */
    fun setShadow(shadow: ShadowSpec?) {
        if (shadow != null) {
            if (this.shadow != shadow) {
                this.shadow = shadow
                if (shadow == ShadowSpec.NONE) {
                    clearShadowLayer()
                    return
                }
                // Android's setShadowLayer removes the layer when the radius is 0, so a zero blur
                // is raised to the smallest positive float.
                val radius = shadow.blurRadius
                // offset packs x in the high 32 bits and y in the low 32 bits
                setShadowLayer(
                    if (radius == 0.0f) Float.MIN_VALUE else radius,
                    Float.fromBits((shadow.offset shr 32).toInt()),
                    Float.fromBits((shadow.offset and 0xffffffffL).toInt()),
                    PaintBrush.toArgb(shadow.color)
                )
            }
        }
    }

    /**
     * Bit 1 turns on underline and bit 2 turns on strike-through. For example, mask 3 sets both,
     * while mask 2 sets only strike-through.
     */
    fun setTextDecoration(textDecoration: DecorationMask?) {
        if (textDecoration != null) {
            if (this.textDecoration != textDecoration) {
                this.textDecoration = textDecoration
                val mask = textDecoration.mask
                setUnderlineText((mask or 1) == mask)
                val updatedMask = textDecoration.mask
                setStrikeThruText((updatedMask or 2) == updatedMask)
            }
        }
    }
}
