package image.result;

/**
 * Base for anything that can produce an ImageResult.
 */
public abstract class ImageRequestFactory {
    public abstract ImageResult build();
}
