/*
 * Implements a draw scope that sends each shape, image and path call straight to the canvas in
 * drawParams, reading density, font scale and layout direction from the same holder. Every call
 * first prepares one of two lazily created, reused paints. The one made with style 0 serves
 * FillStyle.Fill, and the one made with style 1 serves StrokeStyle and the line helpers. Each
 * paint attribute is compared with its current or cached value and set only on a difference, so
 * repeated draws with equal settings leave the paint untouched.
 */
package app.compose.draw

import androidx.compose.foundation.lazy.layout.o1_2
import app.graphics.paint.BlendModeFilter
import app.graphics.paint.Brush
import app.graphics.paint.ClipPath
import app.graphics.paint.ClipShapes
import app.graphics.paint.ColorFilter
import app.graphics.paint.GraphicsPaint
import app.graphics.paint.Image2
import app.graphics.paint.PaintWrapper
import app.lazy2.IllegalArgumentFailure
import geometry.Size
import androidx.compose.ui.unit.LayoutDirection

class CanvasDrawScope : DrawScope {

    /**
     * Starts with the default density, left-to-right layout, UnsupportedCanvas and zero size. The
     * fields are vars and every draw reads drawParams.canvas at call time, so reassigning them
     * redirects later drawing.
     */
    val drawParams: DrawParams = DrawParams(
        DrawStyle.defaultDensity, LayoutDirection.Ltr, UnsupportedCanvas, Size(0L)
    )

    override val drawContext: o1_2 = o1_2(this)

    override val density: Float
        get() = drawParams.density.density
    override val fontScale: Float
        get() = drawParams.density.fontScale
    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection

    override fun drawImage(
        image: Image2,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int
    ) {
        // With no clip shapes, configurePaint clears the paint's shader and resets its color to
        // Brush.defaultColor before it applies alpha, filter, blend mode 3 and filterQuality.
        drawParams.canvas.drawImageOffset(image, srcOffset, srcSize, dstSize,
            configurePaint(null, FillStyle.Fill, alpha, colorFilter, 3, filterQuality))
    }

    override fun drawCircle(radius: Float, color: Long, center: Long) {
        // Circles draw fully opaque, with no color filter and blend mode 3.
        drawParams.canvas.addArcRad(radius, center, applyFill(this, color, FillStyle.Fill, 1f, null, 3))
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    ) {

        // For topLeft (10, 20) and size (30, 40), the canvas gets left 10, top 20, right 40 and
        // bottom 60; the far edges are origin plus extent.
        val drawStyle = applyFill(this, color, style, alpha, colorFilter, blendMode)
        // The packed Long holds x in its high 32 bits and y in its low 32 bits
        drawParams.canvas.relativeLineTo(
            Float.fromBits((topLeft shr 32).toInt()), Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()),
            Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt()),
            Float.fromBits((topLeft and 0xFFFFFFFFL).toInt()) + Float.fromBits((size and 0xFFFFFFFFL).toInt()),
            drawStyle
        )
    }

    override fun drawRect(color: Long, start: Long, end: Long, alpha: Float, cap: Int) {
        // start and end stay packed and reach the canvas unchanged; cap becomes the line paint's
        // stroke cap.
        drawParams.canvas.addRectOffset(start, end, applyStroke(this, color, alpha, cap))
    }

    override fun drawArc(color: Long, startAngle: Float, topLeft: Long, size: Long, style: StrokeStyle) {
        val drawStyle = applyFill(this, color, style, 1f, null, 3)
        // The unpacked origin is kept so the right and bottom edges can reuse it.
        val float1 = Float.fromBits((topLeft shr 32).toInt())
        val float2 = Float.fromBits((topLeft and 0xFFFFFFFFL).toInt())
        drawParams.canvas.arcTo(
            float1, float2,
            float1 + Float.fromBits((size shr 32).toInt()),
            float2 + Float.fromBits((size and 0xFFFFFFFFL).toInt()),
            startAngle,
            drawStyle,
        )
    }

    override fun drawPoints(points: ArrayList<*>, color: Long, alpha: Float) {
        // Points share the line paint, with stroke cap 1.
        drawParams.canvas.addPolygon(points, applyStroke(this, color, alpha, 1))
    }

    fun drawPicture(image: Image2, filter: BlendModeFilter) {
        // filter goes into the paint's color-filter slot; the picture draws opaque with blend mode
        // 3 and bitmap filtering on.
        val picturePaint = configurePaint(null, FillStyle.Fill, 1f, filter, 3, 1)
        drawParams.canvas.addPath(image, picturePaint)
    }

    override fun drawImageRect(image: ClipPath, shapes: ClipShapes?, alpha: Float, style: DrawStyle, blendMode: Int) {
        // A null shapes resets the paint's shader and color; otherwise shapes configures the paint
        // from alpha and size.
        drawParams.canvas.addPathClip(image, configurePaint(shapes, style, alpha, null, blendMode, 1))
    }

    /**
     * Either shapes writes its own settings into the style-matched paint, or the shader is cleared
     * and color and alpha are reset. In both cases color filter, blend mode and bitmap filtering
     * are then synced.
     */
    private fun configurePaint(
        shapes: ClipShapes?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int,
    ): GraphicsPaint {
        val selectPaint = selectPaint(style)

        if (shapes != null) {
            shapes.applyTo(alpha, size, selectPaint)
        } else {
            with(selectPaint as PaintWrapper) {
                if (cachedShader != null) {
                    setShader2(null)
                }
                if (!Brush.colorEquals(ClipShapes.argbToColor(paint.color), Brush.defaultColor)) {
                    setColor2(Brush.defaultColor)
                }
                // paint.alpha is an integer from 0 to 255 and is scaled before comparing. A stored
                // 128 reads as about 0.502, which differs from a requested 0.5, so setAlpha2 runs.
                if (paint.alpha / 255f != alpha) {
                    setAlpha2(alpha)
                }
            }
        }

        with(selectPaint as PaintWrapper) {
            if (cachedColorFilter != colorFilter) {
                setColorFilter2(colorFilter)
            }
            if (cachedBlendMode != blendMode) {
                setBlendMode(blendMode)
            }
            // Filtering compares as 1 for on and 0 for off; any filterQuality other than 0 or 1
            // always reaches setFilterBitmap2.
            if ((if (paint.isFilterBitmap) 1 else 0) != filterQuality) {
                setFilterBitmap2(filterQuality)
            }
        }
        return selectPaint
    }

    /**
     * FillStyle.Fill gets strokePaint, created with setStyle2(0). A StrokeStyle gets fillPaint,
     * created with setStyle2(1), with its width, cap, miter and join synced to the style. Any
     * other DrawStyle throws IllegalArgumentFailure.
     */
    private fun selectPaint(drawStyle: DrawStyle): GraphicsPaint {
        when (drawStyle) {
            FillStyle.Fill -> {
                return strokePaint ?: ClipShapes.createPaint()
                    .apply { setStyle2(0); strokePaint = this }
            }

            is StrokeStyle -> {
                return (fillPaint ?: ClipShapes.createPaint()
                    .apply { setStyle2(1); fillPaint = this }).apply {
                    val paint = paint
                    if (paint.strokeWidth != drawStyle.width) setStrokeWidth2(drawStyle.width)
                    if (getStrokeCap2() != drawStyle.cap) setStrokeCap2(drawStyle.cap)
                    // Miter is written directly on the underlying paint rather than through a
                    // wrapper setter.
                    if (paint.strokeMiter != drawStyle.miter) paint.strokeMiter = drawStyle.miter
                    if (getStrokeJoin2() != drawStyle.join) setStrokeJoin2(drawStyle.join)
                }
            }
            else -> throw IllegalArgumentFailure()
        }
    }

    companion object {

        /**
         * Here colorFilter is the color and filter is the color filter. After picking the paint
         * for paintStyle, this syncs the color, clears any shader, syncs filter and blend mode,
         * and always ends with bitmap filtering on.
         */
        private fun applyFill(
            drawScope: CanvasDrawScope,
            colorFilter: Long,
            paintStyle: DrawStyle,
            alpha: Float,
            filter: ColorFilter?,
            blendMode: Int
        ): GraphicsPaint {
            val selectPaint = drawScope.selectPaint(paintStyle)

            // At alpha 1 the color passes unchanged; otherwise withAlpha receives alphaOf(color)
            // times alpha, for example 0.8 × 0.5 = 0.4.
            val color = if (alpha != 1f) {
                Brush.withAlpha(colorFilter, Brush.alphaOf(colorFilter) * alpha)
            } else {
                colorFilter
            }

            with(selectPaint as PaintWrapper) {
                if (!Brush.colorEquals(ClipShapes.argbToColor(paint.color), color)) {
                    setColor2(color)
                }
                if (cachedShader != null) {
                    setShader2(null)
                }
                if (cachedColorFilter != filter) {
                    setColorFilter2(filter)
                }
                if (cachedBlendMode != blendMode) {
                    setBlendMode(blendMode)
                }
                if (!paint.isFilterBitmap) setFilterBitmap2(1)
            }
            return selectPaint
        }

        /**
         * Always configures fillPaint, whatever the DrawStyle. alpha is used as the color, style
         * as the stroke width and color as the cap. Miter 4, join 0 and blend mode 3 then
         * overwrite any settings selectPaint left from a StrokeStyle.
         */
        private fun applyStroke(
            drawScope: CanvasDrawScope,
            alpha: Long,
            style: Float,
            color: Int
        ): GraphicsPaint {
            val fill = drawScope.fillPaint ?: ClipShapes.createPaint()
                .apply { setStyle2(1); drawScope.fillPaint = this }

            with(fill.paint) {
                if (!Brush.colorEquals(ClipShapes.argbToColor(fill.paint.color), alpha)) {
                    fill.setColor2(alpha)
                }
                if (fill.cachedShader != null) {
                    fill.setShader2(null)
                }
                if (fill.cachedColorFilter != null) {
                    fill.setColorFilter2(null)
                }
                if (fill.cachedBlendMode != 3) {
                    fill.setBlendMode(3)
                }
                if (strokeWidth != style) {
                    fill.setStrokeWidth2(style)
                }
                if (strokeMiter != 4f) {
                    strokeMiter = 4f
                }
                if (fill.getStrokeCap2() != color) {
                    fill.setStrokeCap2(color)
                }
                if (fill.getStrokeJoin2() != 0) {
                    fill.setStrokeJoin2(0)
                }
                if (!isFilterBitmap) fill.setFilterBitmap2(1)
            }
            return fill
        }
    }

    /**
     * Paint for FillStyle.Fill, created with style 0 and reused for the scope's lifetime.
     */
    private var strokePaint: PaintWrapper? = null
    /**
     * Created with style 1 by whichever of selectPaint or applyStroke runs first; both then share
     * and reconfigure it.
     */
    private var fillPaint: PaintWrapper? = null
}
