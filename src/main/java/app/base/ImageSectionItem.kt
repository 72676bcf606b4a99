/*
 * Serializable pairing of a theme media image with its description text.
 */
package app.base

import app.media2.ThemeMediaImageItem
import java.io.Serializable

data class ImageSectionItem(
    val image: ThemeMediaImageItem,
    val description: String,
) : Serializable
