/*
 * Describes one carousel tile (title, image and deeplink) as a Serializable value compared field
 * by field.
 */
package app.cms2

import app.address.Deeplink
import app.media2.ThemeMediaImageItem
import java.io.Serializable

class CmsImageCarouselItemData(
    val title: String,
    val image: ThemeMediaImageItem,
    val deeplink: Deeplink
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsImageCarouselItemData) return false

        if (title != other.title) return false
        if (image != other.image) return false
        if (deeplink != other.deeplink) return false

        return true
    }

    /**
     * Folds the three fields in declaration order with multiplier 31, the same fields equals
     * compares, so equal tiles give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
    }

    override fun toString(): String {
        return "CmsImageCarouselItemData(title=$title, image=$image, deeplink=$deeplink)"
    }

}
