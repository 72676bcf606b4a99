package app.base2

/**
 * Items are untyped, so equality of sections depends on each item's own equals, such as Label or
 * Text.
 */
class StoreDetailsSection(val sectionTitle: String, val sectionItems: ArrayList<Any>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreDetailsSection) return false

        if (this.sectionTitle != other.sectionTitle) return false
        if (this.sectionItems != other.sectionItems) return false

        return true
    }

    /**
     * Hash includes the mutable item list; altering items changes the hash of a stored section.
     */
    override fun hashCode(): Int {
        var result = sectionTitle.hashCode()
        result = 31 * result + sectionItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreDetailsSection(sectionTitle=$sectionTitle, sectionItems=$sectionItems)"
    }
}
