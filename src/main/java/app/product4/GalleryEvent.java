/*
 * Abstract, member-less base under UiEvent that GalleryPhotoPressed extends.
 */
package app.product4;

public abstract class GalleryEvent extends UiEvent {
}
