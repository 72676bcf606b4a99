/*
 * One pager tab: a category, its title and the switcher items shown in it, compared and hashed
 * over all three.
 */
package app.cms2

import category.CategoryId
import java.io.Serializable

class CmsMainCategoriesPagerTab(
    val categoryId: CategoryId,
    val title: String,
    val items: List<CmsMainCategorySwitcherListItemData>
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsMainCategoriesPagerTab) return false

        if (categoryId != other.categoryId) return false
        if (title != other.title) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Hashes the category through its value. The items count as an ordered list, so reordering
     * them makes tabs unequal.
     */
    override fun hashCode(): Int {
        var result = categoryId.value.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "CmsMainCategoriesPagerTab(categoryId=$categoryId, title=$title, items=$items)"
    }

}
