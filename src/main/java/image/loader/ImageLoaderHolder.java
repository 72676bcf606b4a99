/*
 * Holds a shared instance and a static, assignable RealDiskCache slot.
 */
package image.loader;

import coil.disk.RealDiskCache;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder instance = new ImageLoaderHolder();

    public static RealDiskCache defaultImageLoader;
}
