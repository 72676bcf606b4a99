/*
 * Lottie drawing helpers that reuse per-thread scratch arrays, Path and PathMeasure objects
 * instead of allocating on each call. getMatrixScale measures how far a matrix stretches a
 * unit-length diagonal. trimPath cuts a path in place to a fraction of its length, wrapping past
 * the end when needed.
 */
package lottie.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public abstract class Utils {
    /**
     * Equals sqrt(2)/2, so the vector (HALF_SQRT2, HALF_SQRT2) has length 1.
     */
    public static final float HALF_SQRT2 = ((float) (Math.sqrt(2.0d) / 2.0d));
    // Lottie's Utils$4, $2, $3 and $1 thread-locals (merged into one indexed class by R8).
    public static final ThreadLocal floatsLocal = ThreadLocal.withInitial(() -> new float[4]);
    public static final ThreadLocal pathLocal1 = ThreadLocal.withInitial(Path::new);
    public static final ThreadLocal pathLocal2 = ThreadLocal.withInitial(Path::new);
    public static final ThreadLocal pathMeasureLocal = ThreadLocal.withInitial(PathMeasure::new);

    /**
     * Checked exceptions from close are swallowed, while runtime exceptions are rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException th) {
            throw th;
        } catch (Exception unused) {
        }
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getMatrixScale(Matrix matrix) {
        // The scratch array is per thread, so callers on different threads each get their own.
        float[] pts = (float[]) floatsLocal.get();
        pts[0] = 0.0f;
        float f = HALF_SQRT2;
        pts[1] = 0.0f;
        pts[2] = f;
        pts[3] = f;
        // The origin and the unit diagonal point are mapped, and their distance afterwards is the
        // scale; for example, a scale(2,2) matrix yields 2.
        matrix.mapPoints(pts);
        return (float) Math.hypot(pts[2] - pts[0], pts[3] - pts[1]);
    }

    /**
     * Returns the same bitmap when it already has the requested size. Otherwise the input is
     * recycled, so the caller must use only the returned bitmap afterwards.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap result = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return result;
    }

    /**
     * The percentages are fractions of the length, and offset shifts both ends by offset*length.
     * The path is left untouched when start is 1 and end is 0, when the length is under 1, or when
     * the span is within 0.01 of the full length.
     */
    public static void trimPath(Path path, float startPercentage, float endPercentage, float offset) {
        PathMeasure pm = (PathMeasure) pathMeasureLocal.get();
        Path trimmed = (Path) pathLocal1.get();
        Path wrapped = (Path) pathLocal2.get();
        pm.setPath(path, false);
        float length = pm.getLength();
        if ((startPercentage != 1.0f || endPercentage != 0.0f) && !(length < 1.0f)
                && !(Math.abs(endPercentage - startPercentage - 1.0f) < 0.01d)) {
            float startValue = length * startPercentage;
            float endValue = length * endPercentage;
            float min = Math.min(startValue, endValue);
            float max = Math.max(startValue, endValue);
            float offsetValue = offset * length;
            float start = min + offsetValue;
            float end = max + offsetValue;
            // When both ends are past the end of the path they are folded back into the first lap;
            // floorMod truncates them to whole units.
            if (start >= length && end >= length) {
                start = MathUtils.floorMod(start, length);
                end = MathUtils.floorMod(end, length);
            }
            if (start < 0.0f) {
                start = MathUtils.floorMod(start, length);
            }
            if (end < 0.0f) {
                end = MathUtils.floorMod(end, length);
            }
            // A span of zero length clears the path.
            if (start == end) {
                path.reset();
                return;
            }
            // When start comes after end the span wraps around the path's end, so start is moved
            // below zero.
            if (start >= end) {
                start -= length;
            }
            trimmed.reset();
            pm.getSegment(start, end, trimmed, true);
            // Example with length 100, start 0.2, end 0.5 and offset 0.7: the span is 90..120. The
            // first getSegment covers 90..100, and 0..20 is then appended from the start of the
            // path.
            if (end > length) {
                wrapped.reset();
                pm.getSegment(0.0f, end % length, wrapped, true);
                trimmed.addPath(wrapped);
            } else if (start < 0.0f) {
                wrapped.reset();
                pm.getSegment(start + length, length, wrapped, true);
                trimmed.addPath(wrapped);
            }
            path.set(trimmed);
        }
    }
}
