/*
 * Builds static lookup tables at class load that turn enum ordinals into 1-based case numbers.
 * Unlisted constants keep 0, and only the ImageView.ScaleType table is published through the
 * static field.
 */
package image.loader;

import android.widget.ImageView;

import coil.decode.DataSource;
import coil.size.Scale;

public abstract class ScaleTypeMap {
    // holds the ordinal table built for ImageView.ScaleType
    public static final int[] $SwitchMap$bitmap$cache$LoadSource;

    static {
        // Slots are written by fixed index, so DataSource needs at least four constants. Index
        // overflow is not caught by these guards.
        int[] sourceOrdinals = new int[DataSource.values().length];
        // Each write has its own guard, so an enum constant missing at runtime leaves that slot at
        // 0 instead of failing class initialisation.
        try {
            sourceOrdinals[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            DataSource source = DataSource.MEMORY_CACHE;
            sourceOrdinals[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            DataSource source = DataSource.MEMORY_CACHE;
            sourceOrdinals[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            DataSource source = DataSource.MEMORY_CACHE;
            sourceOrdinals[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        // Slots are found by ordinal here, not by fixed index. For example, FIT_CENTER's slot
        // becomes 2, and CENTER or MATRIX stay 0, which falls through to a default branch.
        int[] scaleTypeOrdinals = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypeOrdinals[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleTypeOrdinals[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleTypeOrdinals[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            scaleTypeOrdinals[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$bitmap$cache$LoadSource = scaleTypeOrdinals;
        // The fixed writes require at least two Scale constants.
        int[] scaleOrdinals = new int[Scale.values().length];
        try {
            scaleOrdinals[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            Scale scale = Scale.FILL;
            scaleOrdinals[1] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
