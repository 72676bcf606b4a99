/*
 * Immutable gallery event carrying the pressed photo's int position. Equality and hashing depend
 * on that position alone.
 */
package app.product4;

import app.ui.scroll.ObjectUtils;

public final class GalleryPhotoPressed extends GalleryEvent {
    public final int position;

    /**
     * No range check is made, so any int, including a negative one, is stored as given.
     */
    public GalleryPhotoPressed(int i) {
        this.position = i;
    }

    public final int getPosition() {
        return this.position;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryPhotoPressed) || this.position != ((GalleryPhotoPressed) obj).position) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    /**
     * Prints under the label GalleryPhotoPressedAction.
     */
    public String toString() {
        return ObjectUtils.appendAndClose(new StringBuilder("GalleryPhotoPressedAction(position="), this.position, ')');
    }
}
