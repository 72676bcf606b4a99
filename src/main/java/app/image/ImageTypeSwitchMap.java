/*
 * Builds a lookup table indexed by ImageType ordinal that maps WEBP to 1, WEBP_A to 2 and
 * ANIMATED_WEBP to 3, leaving every other type at 0.
 */
package app.image;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

public abstract class ImageTypeSwitchMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageType.values().length];

    static {
        // Each store sits in its own try, so an ImageType lacking one of these constants leaves
        // that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
