/*
 * Stores a file system and, in its constructor, builds the DiskCache delegate from the size limit,
 * that same file system, the directory and the dispatcher.
 */
package app.cache.disk;

import app.ui.product.CategoriesViewModel;
import app.ui.product.ImageHandler;

import concurrency.TaskDispatcher;

public final class DiskCacheFactory {
    public final CategoriesViewModel fileSystem;

    /**
     * The disk cache delegate.
     */
    public final DiskCache cache;

    public DiskCacheFactory(long maxSize, CategoriesViewModel fileSystem, ImageHandler directory, TaskDispatcher dispatcher) {
        this.fileSystem = fileSystem;

        cache = new DiskCache(
                maxSize,
                fileSystem,
                directory,
                dispatcher
        );
    }
}
