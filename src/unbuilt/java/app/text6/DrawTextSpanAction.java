/*
 * Draws a styled span's leading-margin marker onto an Android Canvas when invoked as a no-argument
 * function. The constructor captures the span, a long position, a direction value, the canvas,
 * paint and an anchor point. invoke asks the span's outline factory for a shape and draws it
 * starting at startX, vertically centered on centerY. Painter, rounded-rectangle and rectangle
 * outlines each use their own drawing steps; any other outline type throws.
 */
package app.text6;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.graphics.paint.ClipPath;
import app.graphics.paint.ClipRect;
import app.graphics.paint.ClipRoundRect;
import app.graphics.paint.ClipShapes;
import app.graphics.paint.OutlineFactory;
import app.graphics.paint.PainterDelegate;
import app.graphics.paint.PathFactory;

import app.analytics4.ComposeHelper;
import app.lazy2.IllegalArgumentFailure;
import kh0.signature.HashCombiner;
import app.geometry.Rect2;
import androidx.compose.ui.geometry.RoundRect;

import app.unit.DensityScope;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawTextSpanAction implements Function0 {
    public final StyledLeadingMarginSpan source;
    public final long position;
    /**
     * Read twice: its sign chooses the layout direction, and it multiplies the rounded-rectangle
     * width, so -1 with width 12 and startX 40 puts the right edge at 28.
     */
    public final int layoutDirection;
    public final Canvas canvas;
    public final Paint paint;
    public final int startX;
    public final float centerY;

    public DrawTextSpanAction(StyledLeadingMarginSpan source, long position, int layoutDirection, Canvas canvas, Paint paint, int startX, float centerY) {
        this.source = source;
        this.position = position;
        this.layoutDirection = layoutDirection;
        this.canvas = canvas;
        this.paint = paint;
        this.startX = startX;
        this.centerY = centerY;
    }

    @Override
    public final Object invoke() {
        StyledLeadingMarginSpan source = this.source;
        OutlineFactory outlineFactory = source.brush;
        // Any positive value means left-to-right; zero and negative values mean right-to-left.
        LayoutDirection layoutDirection2 = this.layoutDirection > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        DensityScope density2 = source.textColorSpan;
        ClipShapes shape = outlineFactory.createOutline(position, layoutDirection2, density2);
        float left = startX;
        boolean z = shape instanceof PainterDelegate;
        Canvas canvas2 = canvas;
        Paint paint2 = paint;
        float top = centerY;
        if (z) {
            // The save pairs with the restore below so the translation does not leak into later
            // drawing on this canvas.
            canvas2.save();
            PainterDelegate painterShape = (PainterDelegate) shape;
            Rect2 intrinsicSize2 = painterShape.getIntrinsicSize();
            // Moves the origin to startX and up by half the intrinsic height, so a height of 10
            // with centerY 20 starts the path at y 15.
            canvas2.translate(left, top - ((intrinsicSize2.bottom - intrinsicSize2.top) / 2.0f));
            ClipPath clipPath = painterShape.painter;
            // Only a ClipPath painter exposes an android.graphics.Path; any other painter throws.
            if (clipPath instanceof ClipPath) {
                canvas2.drawPath(clipPath.internalPath, paint2);
                canvas2.restore();
            } else {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
        } else if (shape instanceof ClipRoundRect) {
            RoundRect cornerRadius = ((ClipRoundRect) shape).roundRect;
            // Uniform corners can be drawn directly with drawRoundRect instead of building a path.
            if (ComposeHelper.isUniformCornerRadius(cornerRadius)) {
                // The upper 32 bits of the packed corner radius hold its x value, used for both
                // radii here because every corner matches.
                float radiusX2 = Float.intBitsToFloat((int) (cornerRadius.topLeftCornerRadius >> 32));
                canvas2.drawRoundRect(left, top - (cornerRadius.getHeight() / 2.0f), cornerRadius.getWidth() * layoutDirection + left, top + (cornerRadius.getHeight() / 2.0f), radiusX2, radiusX2, paint2);
            } else {
                // Non-uniform corners need a path carrying each corner's own radii, drawn after
                // translating to the anchor.
                ClipPath path = PathFactory.createPath();
                ClipPath.addRoundRect(path, cornerRadius);
                canvas2.save();
                canvas2.translate(left, top - (cornerRadius.getHeight() / 2.0f));
                canvas2.drawPath(path.internalPath, paint2);
                canvas2.restore();
            }
        } else if (shape instanceof ClipRect) {
            Rect2 rect = ((ClipRect) shape).rect;
            // Half the rectangle's height, so a rectangle from 0 to 8 is drawn from centerY minus
            // 4 to centerY plus 4.
            float halfHeight = (rect.bottom - rect.top) / 2.0f;
            canvas2.drawRect(left, top - halfHeight, HashCombiner.scaleOffset(rect.right, rect.left, layoutDirection, left), top + halfHeight, paint2);
        } else {
            throw new IllegalArgumentFailure(0);
        }
        // Returns Unit because this runs as a Kotlin Function0.
        return Unit.INSTANCE;
    }
}
