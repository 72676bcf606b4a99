/*
 * Holds one scroll request: an optional pixel offset, an animation flag and an optional target
 * page.
 */
package app.gallery.ui

internal data class PhotoComponentViewEntity(
    val scrollByPx: Float?,
    val animated: Boolean,
    val pageToSet: Int?,
)
