/*
 * An AnalyticsEvent that pairs a GenericProduct with an optional attribution token; two events are
 * equal only when both fields match.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericProduct

class ProductDisplayEvent(
        val item: GenericProduct,
        val attributionToken: String?,
) : AnalyticsEvent {

    override fun toString(): String {
        return "GenericProductDisplayEvent(item=$item, attributionToken=$attributionToken)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDisplayEvent) return false

        // Uses GenericProduct's own equals; hashCode below mixes in item.hashCode(), so that
        // type's equals and hashCode must agree for hashed collections to work.
        if (item != other.item) return false
        if (attributionToken != other.attributionToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the non-null item's hash, then folds in the token, with null adding 0 (no
        // token gives 31 * item hash).
        var result = item.hashCode()
        result = 31 * result + (attributionToken?.hashCode() ?: 0)
        return result
    }
}
