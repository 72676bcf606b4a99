package app.gallery.model

/**
 * The config of a photo gallery that nudges its photos to show they scroll; `PhotoGalleryState`
 * holds it and reads none of its fields.
 */
class AnimatedGalleryConfig
