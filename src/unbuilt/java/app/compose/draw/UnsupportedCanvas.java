/*
 * Provides a Canvas2 in which every operation throws UnsupportedOperationException, shared through
 * the INSTANCE singleton. It keeps no state and draws nothing, so a caller that reaches any method
 * gets an exception instead of silent output. Code holding this object must either not call
 * through it or be ready to catch the exception. getBounds and isEmpty also throw, so they cannot
 * be used to probe the canvas before drawing.
 */
package app.compose.draw;

import java.util.ArrayList;

import geometry.Rect2;

import app.graphics.paint.Canvas2;
import app.graphics.paint.ClipPath;
import app.graphics.paint.Image2;
import androidx.compose.ui.graphics.Paint;

public final class UnsupportedCanvas implements Canvas2 {
    /**
     * The class has no other fields, so one shared instance is enough. Any further instance made
     * through the implicit public constructor behaves the same way.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    @Override // app.graphics.paint.Canvas2
    public final void addArcRad(float f, long j, Paint paint) {
        // Each method throws before reading its arguments, so a null paint or any other input
        // gives the same result.
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void addOval(Rect2 rect2, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void addPath(Image2 image2, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void addPathClip(ClipPath clip, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void addPolygon(ArrayList arrayList, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void addRectOffset(long j, long j2, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void arcTo(float f, float f2, float f3, float f4, float f5, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void clipPath(ClipPath clip) {
        throw new UnsupportedOperationException();
    }

    /**
     * close, reset and rewind throw as well, so no clean-up or reuse step can be relied on with
     * this canvas.
     */
    @Override // app.graphics.paint.Canvas2
    public final void close() {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void drawImageOffset(Image2 image2, long j, long j2, long j3, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void getBounds() {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void isEmpty() {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void moveTo(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void quadTo(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void relativeLineTo(float f, float f2, float f3, float f4, Paint paint) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void rewind() {
        throw new UnsupportedOperationException();
    }

    /**
     * The matrix array is never read or kept.
     */
    @Override // app.graphics.paint.Canvas2
    public final void transform(float[] matrix) {
        throw new UnsupportedOperationException();
    }

    @Override // app.graphics.paint.Canvas2
    public final void translate(float f, float f2) {
        throw new UnsupportedOperationException();
    }
}
