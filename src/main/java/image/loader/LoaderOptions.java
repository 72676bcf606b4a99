/*
 * Default image-loader settings, fixed once the constructor has run: memory, disk and network
 * caching are all enabled, parallelism is 4, and EXIF handling uses the RESPECT_PERFORMANCE
 * policy.
 */
package image.loader;

import coil.decode.ExifOrientationPolicy;

public final class LoaderOptions {
    public final boolean memoryCacheEnabled;
    public final boolean diskCacheEnabled;
    public final boolean networkCacheEnabled;
    public final int maxParallelism;
    public final ExifOrientationPolicy precision;

    public LoaderOptions() {
        // The policy is picked before the field writes and stored last, so every final field is
        // assigned exactly once.
        ExifOrientationPolicy mode = ExifOrientationPolicy.RESPECT_PERFORMANCE;
        this.memoryCacheEnabled = true;
        this.diskCacheEnabled = true;
        this.networkCacheEnabled = true;
        this.maxParallelism = 4;
        this.precision = mode;
    }
}
