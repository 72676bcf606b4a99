/*
 * Float helpers for Lottie: clamping, linear interpolation handed to MiscUtils, integer floor
 * modulus and point addition.
 */
package lottie.util;

import android.graphics.PointF;

import com.airbnb.lottie.utils.MiscUtils;

public abstract class MathUtils {
    public static final PointF tempPoint = new PointF();

    /**
     * Returns floor when value is below it and floor2 when value is above it, assuming floor <=
     * floor2.
     */
    public static float clamp(float value, float floor, float floor2) {
        return Math.max(floor, Math.min(floor2, value));
    }

    public static float lerp(float floor, float floor2, float f) {
        return MiscUtils.lerp(floor, floor2, f);
    }

    /**
     * Both arguments are truncated to int first, so fractions are lost, and a y that truncates to
     * 0 throws ArithmeticException. For example, floorMod(-7, 3) gives r = -2 and remainder -1;
     * the signs differ, so the result is -7 - 3*(-3) = 2.
     */
    public static int floorMod(float x, float y) {
        int xInt = (int) x;
        int yInt = (int) y;
        int r = xInt / yInt;
        boolean sameSign = (xInt ^ yInt) >= 0;
        int remainder = xInt % yInt;
        // Round the quotient towards negative infinity when the signs differ.
        return xInt - yInt * (!sameSign && remainder != 0 ? r - 1 : r);
    }

    public static PointF add(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }
}
