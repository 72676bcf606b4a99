/*
 * Decides from an ImageResult's data source ordinal whether caching is skipped. Ordinal 0 gives
 * false and 1 gives true. Ordinal 2 gives true only when there is no failure value and the size
 * came from a ContextImageSizeProvider.
 */
package image.loader;

import app.dimension.ContextImageSizeProvider;
import app.lazy2.IllegalArgumentFailure;

import image.result.ImageResult;
import image.result.ImageTracker;

public abstract class RequestUtils {
    public static final ImageTracker emptyTracker = new ImageTracker();
    public static final boolean shouldSkipCache(ImageResult result) {
        int ordinal = result.dataSource.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal above 2 throws IllegalArgumentFailure instead of returning a
                    // default.
                    throw new IllegalArgumentFailure(0);
                } else {
                    return result.failure.value == null && result.sizeProvider instanceof ContextImageSizeProvider;
                }
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
