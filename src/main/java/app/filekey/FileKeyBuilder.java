package app.filekey;

import coil.request.Options;

import java.io.File;

/**
 * A [FileKeyFunction] that generates a cache key for [File]s. If [useModifiedTime] is set to
 * true, the last modified time of the file will also be considered when computing the cache key. If
 * false, only the path of the file will be used.
 */
public final class FileKeyBuilder implements FileKeyFunction {
    public final boolean useModifiedTime;

    public FileKeyBuilder(boolean useModifiedTime) {
        this.useModifiedTime = useModifiedTime;
    }

    @Override
    public String toKey(Object file, Options options) {
        // The cast throws ClassCastException for anything but a File. The options never affect the
        // key.
        var f = (File)file;

        // For example, path /a/b.jpg modified at 1700 gives "/a/b.jpg:1700". A missing file
        // reports 0, so its key ends in ":0".
        if (useModifiedTime)
            return f.getPath() + ":" + f.lastModified();
        else
            return f.getPath();
    }
}
