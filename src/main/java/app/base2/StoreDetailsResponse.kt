/*
 * Store name paired with its ordered detail sections; ArrayList equality is element by element, so
 * responses match only with equal sections in the same order.
 */
package app.base2

class StoreDetailsResponse(val storeName: String, val sections: ArrayList<StoreDetailsSection>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreDetailsResponse) return false

        if (this.storeName != other.storeName) return false
        if (this.sections != other.sections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = storeName.hashCode()
        result = 31 * result + sections.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoreDetailsResponse(storeName=$storeName, sections=$sections)"
    }
}
