/*
 * Declares a drawing surface whose abstract primitives take geometry as packed longs, plus static
 * helpers that fill in defaulted arguments before delegating. Each helper reads a bit mask in
 * which a set bit means the caller left that parameter out. The helper then substitutes a default
 * such as a float of 1.0, FillStyle.INSTANCE, 0L for the start, or an extent computed as getSize
 * minus the start. getSize and getCenter read from the draw context, and offsetDifference does the
 * packed subtraction that the extent defaults need.
 */
package app.compose.draw;

import androidx.compose.foundation.lazy.layout.o1_2;

import app.datatypes.NavArgsDelegates;

import app.graphics.paint.ClipPath;
import app.graphics.paint.ClipShapes;
import app.graphics.paint.ColorFilter;
import app.graphics.paint.Image2;

import units.DensityScope;
import androidx.compose.ui.unit.LayoutDirection;

import node.GestureController;

import java.util.ArrayList;

public interface DrawScope extends DensityScope {

    /**
     * Mask 4 sets the float to 1.0, mask 8 swaps in FillStyle.INSTANCE, and mask 32 passes 3
     * instead of 0 as the last argument. Other mask bits have no effect here.
     */
    static void drawImageWithDefaults$default(DrawScope drawScope, ClipPath clipPath, ClipShapes clipShapes, float f, StrokeStyle strokeStyle, int i) {
        if ((i & 4) != 0) {
            f = 1.0f;
        }
        drawScope.drawImageRect(clipPath, clipShapes, f, (i & 8) != 0 ? FillStyle.INSTANCE : strokeStyle, (i & 32) != 0 ? 3 : 0);
    }

    /**
     * Mask 16 copies the first long into the second, mask 32 sets the float to 1.0 and mask 512
     * sets the int to 1. The second argument of drawImage is always 0L.
     */
    static void drawLineWithDefaults$default(DrawScope drawScope, Image2 image2, long j, long j2, float f, ColorFilter colorFilter, int i, int i2) {
        if ((i2 & 16) != 0) {
            j2 = j;
        }
        long j3 = j2;
        if ((i2 & 32) != 0) {
            f = 1.0f;
        }
        float f2 = f;
        if ((i2 & 512) != 0) {
            i = 1;
        }
        drawScope.drawImage(image2, 0L, j, j3, f2, colorFilter, i);
    }

    // subtracts two packed (x, y) float pairs component-wise
    static long offsetDifference(long j, long j2) {
        // The high 32 bits hold the first float and the low 32 bits hold the second. For example,
        // (100, 50) minus (10, 20) gives (90, 30), which is then re-packed.
        float f = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float f2 = Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L));
        // Masking the low word with 0xFFFFFFFF stops the sign extension of a negative second
        // component from overwriting the high word.
        return ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
    }

    /**
     * Mask 2 makes the start 0L, which packs (0, 0) because the raw bits of 0.0f are zero. Mask 4
     * then sets the extent to getSize minus that start, so a 200x100 size with start (20, 10)
     * gives (180, 90). The start default is applied first, so the extent is always based on the
     * final start.
     */
    static void drawLine(GestureController gestureController, ClipShapes clipShapes, long j, long j2, float f, DrawStyle drawStyle, int i) {
        if ((i & 2) != 0) {
            j = 0L;
        }
        if ((i & 4) != 0) {
            j2 = offsetDifference(gestureController.drawScope.getSize(), j);
        }
        gestureController.drawRect(clipShapes, j, j2, (i & 8) != 0 ? 1.0f : f, (i & 16) != 0 ? FillStyle.INSTANCE : drawStyle);
    }

    /**
     * Uses the same start and extent defaults as drawLine. The float passed to drawRoundRect is
     * fixed at 1.0, mask 32 selects FillStyle.INSTANCE, and j3 is passed through unchanged.
     */
    static void drawPathWithDefaults$default(GestureController gestureController, ClipShapes clipShapes, long j, long j2, long j3, DrawStyle drawStyle, int i) {
        if ((i & 2) != 0) {
            j = 0L;
        }
        if ((i & 4) != 0) {
            j2 = offsetDifference(gestureController.drawScope.getSize(), j);
        }
        gestureController.drawRoundRect(clipShapes, j, j2, j3, 1.0f, (i & 32) != 0 ? FillStyle.INSTANCE : drawStyle);
    }

    /**
     * Masks 2 and 4 default the second and third longs as in drawLine, and mask 8 sets the float
     * to 1.0. The style is always FillStyle.INSTANCE, mask 32 replaces the ColorFilter with null,
     * and mask 64 sends 3 instead of 0.
     */
    static void drawRectWithDefaults$default(DrawScope drawScope, long j, long j2, long j3, float f, ColorFilter colorFilter, int i) {
        if ((i & 2) != 0) {
            j2 = 0L;
        }
        if ((i & 4) != 0) {
            j3 = offsetDifference(drawScope.getSize(), j2);
        }
        drawScope.drawRoundRect(j, j2, j3, (i & 8) != 0 ? 1.0f : f, FillStyle.INSTANCE, (i & 32) != 0 ? null : colorFilter, (i & 64) != 0 ? 3 : 0);
    }

    /**
     * Only mask 16 is read: when it is set the last argument is 0, otherwise it is 1.
     */
    static void drawRectSimple$default(DrawScope drawScope, long j, long j2, long j3, float f, int i) {
        drawScope.drawRect(j, j2, j3, f, (i & 16) != 0 ? 0 : 1);
    }

    /**
     * Mask 4 replaces the second long with getCenter(). The float is passed ahead of the first
     * long, following the order of drawCircle's parameters.
     */
    static void drawCircleWithDefaults$default(DrawScope drawScope, long j, float f, long j2, int i) {
        drawScope.drawCircle(f, j, (i & 4) != 0 ? drawScope.getCenter() : j2);
    }

    void drawArc(long j, float f, long j2, long j3, StrokeStyle strokeStyle);

    void drawCircle(float f, long j, long j2);

    void drawImage(Image2 image2, long j, long j2, long j3, float f, ColorFilter colorFilter, int i);

    void drawImageRect(ClipPath clipPath, ClipShapes clipShapes, float f, DrawStyle drawStyle, int i);

    void drawPoints(ArrayList arrayList, long j, float f);

    void drawRoundRect(long j, long j2, long j3, float f, DrawStyle drawStyle, ColorFilter colorFilter, int i);

    void drawRect(long j, long j2, long j3, float f, int i);

    o1_2 getDrawContext();

    LayoutDirection getLayoutDirection();

    /**
     * The draw context is read on each call, so the size reflects the current context rather than
     * a cached value.
     */
    default long getSize() {
        return getDrawContext().x();
    }

    default long getCenter() {
        return NavArgsDelegates.center(getDrawContext().x());
    }
}
