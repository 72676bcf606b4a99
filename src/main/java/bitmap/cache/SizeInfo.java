/*
 * Metadata holding a single integer size, fixed at construction and read through getSize.
 */
package bitmap.cache;

import coil.decode.ImageSource.Metadata;

public final class SizeInfo extends Metadata {
    public final int size;

    public SizeInfo(int size) {
        this.size = size;
    }

    public final int getSize() {
        return this.size;
    }
}
