/*
 * Holds a CMS image carousel (optional header, tiles, analytics tag and visibility rules) and
 * bases visibility and counter on the base model and the header.
 */
package app.cms2

class CmsImageCarouselData(
    val headerComponent: CmsHeaderComponentData?,
    val items: ArrayList<CmsImageCarouselItemData>,
    val analyticsTag: String?,
    override val visibleRules: CmsVisibleRules?,
) : BaseModel2(), CmsComponent {

    /**
     * An empty item list hides the carousel even when the inherited rules would show it.
     */
    override fun isVisible() = super.isVisible() && items.isNotEmpty()

    /**
     * Null when there is no header; otherwise the header's counterComponent.
     */
    override val counter get() = headerComponent?.counter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsImageCarouselData) return false

        if (headerComponent != other.headerComponent) return false
        if (items != other.items) return false
        if (analyticsTag != other.analyticsTag) return false
        if (visibleRules != other.visibleRules) return false

        return true
    }

    /**
     * Nulls add 0. With no header, no items, no tag and no rules the steps give 0, 1, 31 and 961,
     * since an empty list hashes to 1.
     */
    override fun hashCode(): Int {
        var result = headerComponent?.hashCode() ?: 0
        result = 31 * result + items.hashCode()
        result = 31 * result + (analyticsTag?.hashCode() ?: 0)
        result = 31 * result + (visibleRules?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CmsImageCarouselData(headerComponent=$headerComponent, items=$items, analyticsTag=$analyticsTag, visibleRules=$visibleRules)"
    }

}
