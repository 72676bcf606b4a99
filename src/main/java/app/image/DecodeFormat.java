package app.image;

/**
 * Bitmap formats preferred when decoding.
 */
public enum DecodeFormat {
    /**
     * Always decode in ARGB_8888.
     */
    PREFER_ARGB_8888,
    /**
     * Prefer RGB_565.
     */
    PREFER_RGB_565;

    /**
     * The default format.
     */
    public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
