package image.result;

import coil.request.ImageResult;

/**
 * Base type for objects that produce an ImageResult through build.
 */
public abstract class ImageRequestFactory {
    public abstract ImageResult build();
}
