/*
 * ClipShapes that reports the bounds of its wrapped ClipPath as its intrinsic size, reading them
 * anew on each call.
 */
package app.graphics.paint;

import geometry.Rect2;

public final class PainterDelegate extends ClipShapes {
    public final ClipPath painter;

    public PainterDelegate(ClipPath clipPath) {
        this.painter = clipPath;
    }

    @Override // app.graphics.paint.ClipShapes
    public final Rect2 getIntrinsicSize() {
        return this.painter.getBounds();
    }
}
