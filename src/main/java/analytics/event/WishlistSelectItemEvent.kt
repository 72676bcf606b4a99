/*
 * An AnalyticsEvent that wraps one GenericSimpleProduct, whose equality and hash are exactly those
 * of that item.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericSimpleProduct

class WishlistSelectItemEvent(
        val item: GenericSimpleProduct
) : AnalyticsEvent {

    /**
     * Output carries a Generic prefix that the class name does not have.
     */
    override fun toString(): String {
        return "GenericWishlistSelectItemEvent(item=$item)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistSelectItemEvent) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }
}
