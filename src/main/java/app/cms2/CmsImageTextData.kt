/*
 * A grid cell combining an image, a title, up to three optional colours and a deeplink; equality,
 * hashing and text all cover the same six fields.
 */
package app.cms2

import app.address.Deeplink
import app.color.Color2
import app.media2.ThemeMediaImageItem

class CmsImageTextData(
    val image: ThemeMediaImageItem,
    val title: String,
    val titleColor: Color2?,
    val backgroundColor: Color2?,
    val imageMaskColor: Color2?,
    val deeplink: Deeplink
) : CmsSmallImageGridItemData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other CmsSmallImageGridItemData kinds, such as CmsImageData, are never equal to this
        // one.
        if (other !is CmsImageTextData) return false

        if (image != other.image) return false
        if (title != other.title) return false
        if (titleColor != other.titleColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (imageMaskColor != other.imageMaskColor) return false
        if (deeplink != other.deeplink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + title.hashCode()
        // Each of the three nullable colours contributes 0 when absent instead of calling hashCode
        // on null.
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + (imageMaskColor?.hashCode() ?: 0)
        result = 31 * result + deeplink.hashCode()
        return result
    }

    override fun toString(): String {
        // Prefixed ImageText rather than the class name.
        return "ImageText(image=$image, title=$title, titleColor=$titleColor, backgroundColor=$backgroundColor, imageMaskColor=$imageMaskColor, deeplink=$deeplink)"
    }

}
