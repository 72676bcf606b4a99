/*
 * Holds a large image grid: an optional header, its CmsImageData cells, a tag and visibility
 * rules. Unlike the carousel, it keeps the inherited visibility even with no items.
 */
package app.cms2

class CmsLargeImageGridData(
    private val headerComponent: CmsHeaderComponentData?,
    val items: ArrayList<CmsImageData>,
    private val analyticsTag: String?,
    override val visibleRules: CmsVisibleRules?,
) : BaseModel2(), CmsComponent {

    /**
     * Null when there is no header; otherwise the header's counterComponent.
     */
    override val counter get() = headerComponent?.counter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsLargeImageGridData) return false

        if (headerComponent != other.headerComponent) return false
        if (items != other.items) return false
        if (analyticsTag != other.analyticsTag) return false
        if (visibleRules != other.visibleRules) return false

        return true
    }

    /**
     * Mirrors equals over the same four fields, with 0 for each null.
     */
    override fun hashCode(): Int {
        var result = headerComponent?.hashCode() ?: 0
        result = 31 * result + items.hashCode()
        result = 31 * result + (analyticsTag?.hashCode() ?: 0)
        result = 31 * result + (visibleRules?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CmsLargeImageGridData(headerComponent=$headerComponent, items=$items, analyticsTag=$analyticsTag, visibleRules=$visibleRules)"
    }

}
