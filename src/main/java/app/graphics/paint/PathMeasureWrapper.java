/*
 * Adapts a platform PathMeasure to AndroidPath: setPath attaches a path, after which getLength and
 * getSegment measure it and copy a stretch of it into another path.
 */
package app.graphics.paint;

import android.graphics.Path;
import android.graphics.PathMeasure;

import androidx.compose.ui.graphics.AndroidPath;

public final class PathMeasureWrapper {
    public final PathMeasure pathMeasure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public final float getLength() {
        return this.pathMeasure.getLength();
    }

    public final void getSegment(float startDistance, float stopDistance, AndroidPath clipPath) {
        // A null clipPath also fails this test, so passing null ends in
        // UnsupportedOperationException.
        if (!(clipPath instanceof AndroidPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        // The copied segment is appended to clipPath and starts with a moveTo.
        this.pathMeasure.getSegment(startDistance, stopDistance, clipPath.getInternalPath(), true);
    }

    public final void setPath(AndroidPath clipPath) {
        Path android_path = null;
        if (clipPath != null) {
            android_path = clipPath.getInternalPath();
        }
        // Null detaches any path; false means open contours are measured without being closed.
        this.pathMeasure.setPath(android_path, false);
    }
}
