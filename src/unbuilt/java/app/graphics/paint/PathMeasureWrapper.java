package app.graphics.paint;

import android.graphics.Path;
import android.graphics.PathMeasure;

public final class PathMeasureWrapper {
    public final PathMeasure pathMeasure;

    public PathMeasureWrapper(PathMeasure pathMeasure) {
        this.pathMeasure = pathMeasure;
    }

    public final float getLength() {
        return this.pathMeasure.getLength();
    }

    public final void getSegment(float f, float f2, ClipPath clipPath) {
        // A null path fails this check and throws as well.
        if (!(clipPath instanceof ClipPath)) {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
        // With startWithMoveTo set to true, the segment begins with a move to its start point.
        this.pathMeasure.getSegment(f, f2, clipPath.path, true);
    }

    public final void setPath(ClipPath clipPath) {
        Path android_path = null;
        if (clipPath != null) {
            android_path = clipPath.path;
        }
        // A null path clears the measure; forceClosed false measures open contours as drawn.
        this.pathMeasure.setPath(android_path, false);
    }
}
