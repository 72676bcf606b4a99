package app.pricing

/**
 * What tapping a product gallery item leads to (see ProductGalleryItem).
 */
enum class GalleryItemActionType {
    SHOW_SIMILAR,
    COMPLETE_STYLISATION,
    SHOW_SIMILAR_FULLSCREEN,
    UNKNOWN,
}
