/*
 * A grid cell showing an image with an optional background colour and a deeplink, as one of the
 * CmsSmallImageGridItemData kinds.
 */
package app.cms2

import app.address.Deeplink
import app.color.Color2
import app.media2.ThemeMediaImageItem

class CmsImageData(
    val image: ThemeMediaImageItem,
    val backgroundColor: Color2?,
    val deeplink: Deeplink
) : CmsSmallImageGridItemData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsImageData) return false

        // Equality covers all three fields, so the same image with another background colour is a
        // different cell.
        if (image != other.image) return false
        if (backgroundColor != other.backgroundColor) return false
        if (deeplink != other.deeplink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        // A null background colour contributes 0 instead of calling hashCode on null.
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + deeplink.hashCode()
        return result
    }

    override fun toString(): String {
        // The text starts with Image rather than the class name.
        return "Image(image=$image, backgroundColor=$backgroundColor, deeplink=$deeplink)"
    }

}
