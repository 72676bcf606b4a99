/*
 * Holds the main category pager tabs and an optional default category. hashText stores the
 * hashCode string computed once during construction, after both properties are set, so later
 * changes to the tab contents are not reflected in it.
 */
package app.cms2

import category.CategoryId

class CmsMainCategoriesPagerData(
    val tabs: List<CmsMainCategoriesPagerTab>,
    val defaultCategoryId: CategoryId?
) : BaseModel2() {

    // Content hash captured once at construction time
    val hashText = this.hashCode().toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsMainCategoriesPagerData) return false

        if (tabs != other.tabs) return false
        if (defaultCategoryId != other.defaultCategoryId) return false

        return true
    }

    /**
     * The default category is hashed by its value, while equals compares the CategoryId objects.
     */
    override fun hashCode(): Int {
        var result = tabs.hashCode()
        result = 31 * result + (defaultCategoryId?.value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CmsMainCategoriesPagerData(tabs=$tabs, defaultCategoryId=$defaultCategoryId)"
    }

}
