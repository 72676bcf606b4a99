package app.image;

public interface BitmapDecoder extends ResourceEncoder {
    /**
     * Ordering value for this decoder, which may depend on the load options.
     */
    int getOrder(Options2 options);
}
