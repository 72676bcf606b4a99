/*
 * One switcher entry pairing an image with a main category id, as a Serializable value compared on
 * both fields.
 */
package app.cms2

import category.CategoryId
import app.media2.ThemeMediaImageItem
import java.io.Serializable

class CmsMainCategorySwitcherListItemData(
    val image: ThemeMediaImageItem,
    val mainCategoryId: CategoryId
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsMainCategorySwitcherListItemData) return false

        if (image != other.image) return false
        if (mainCategoryId != other.mainCategoryId) return false

        return true
    }

    /**
     * The category is hashed through its value, while equals compares whole CategoryId objects.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + mainCategoryId.value.hashCode()
        return result
    }

    override fun toString(): String {
        return "CmsMainCategorySwitcherListItemData(image=$image, mainCategoryId=$mainCategoryId)"
    }

}
