/*
 * Holds one add-to-cart analytics event: the product, the name of its list, and nullable campaign
 * and attribution values.
 */
package analytics.event

import app.json2.AnalyticsEvent
import app.product.GenericSimpleProduct

data class GenericAddToCartEvent(
        val campaignID: String?,
        val campaignHash: String?,
        val item: GenericSimpleProduct,
        val itemListName : String,
        val attributionToken : String?
) : AnalyticsEvent
