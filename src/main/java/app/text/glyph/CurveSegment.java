/*
 * Holds a curve segment as two control points and a vertex, all mutable PointF objects, and gives
 * a formatted text form of them.
 */
package app.text.glyph;

import android.graphics.PointF;

public final class CurveSegment {

    public final PointF control1;
    public final PointF control2;
    public final PointF vertex;

    public CurveSegment() {
        this.control1 = new PointF();
        this.control2 = new PointF();
        this.vertex = new PointF();
    }

    /**
     * Stores the given points by reference, so later changes to them show through this segment.
     */
    public CurveSegment(PointF control1, PointF control2, PointF vertex) {
        this.control1 = control1;
        this.control2 = control2;
        this.vertex = vertex;
    }

    @Override
    public final String toString() {
        Object[] args = new Object[6];
        args[0] = this.vertex.x;
        args[1] = this.vertex.y;
        args[2] = this.control1.x;
        args[3] = this.control1.y;
        args[4] = this.control2.x;
        args[5] = this.control2.y;
        // The vertex prints first, with two decimals per value: vertex (1, 2.5) gives v=1.00,2.50.
        // String.format uses the default locale, which can change the decimal separator.
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f", args);
    }
}
