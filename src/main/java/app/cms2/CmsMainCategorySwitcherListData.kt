/*
 * Holds the items of the main category switcher together with an analytics tag.
 */
package app.cms2

class CmsMainCategorySwitcherListData(
    private val analyticsTag: String?,
    val items: ArrayList<CmsMainCategorySwitcherListItemData>
) : BaseModel2() {

    /**
     * The private tag still takes part, so lists with the same items but different tags are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsMainCategorySwitcherListData) return false

        if (items != other.items) return false
        if (analyticsTag != other.analyticsTag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (analyticsTag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CmsMainCategorySwitcherListData(items=$items, analyticsTag=$analyticsTag)"
    }

}
