package bitmap.cache;

import app.filters.ImageSourceKind;

/**
 * Source kind carrying a single int size.
 */
public final class SizeInfo extends ImageSourceKind {
    public final int size;

    public SizeInfo(int size) {
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }
}
