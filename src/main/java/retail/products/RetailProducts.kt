package retail.products

import app.json2.AnalyticsPayload
import app.product.GenericCheckoutProduct
import app.product.GenericProduct
import app.product.GenericSimpleProduct

/*
 * The products of a retail user event's "productDetails": each is the product (its id and price)
 * with the quantity.
 */

private fun productDetail(id: String, price: Double, currencyCode: String, quantity: Int): Map<String, Any?> =
    mapOf(
        "product" to mapOf("id" to id, "priceInfo" to mapOf("price" to price, "currencyCode" to currencyCode)),
        "quantity" to quantity,
    )

/** A listed or carted product. */
data class RetailSimpleProduct(val item: GenericSimpleProduct) : AnalyticsPayload {
    override fun toMap() = productDetail(item.itemId, item.price, item.currency, item.quantity)
}

/** The product of a product page. */
data class RetailProduct(val item: GenericProduct) : AnalyticsPayload {
    override fun toMap() = productDetail(item.itemId, item.price, item.currency, item.quantity)
}

/** A bought product. */
data class RetailCheckoutProduct(val item: GenericCheckoutProduct) : AnalyticsPayload {
    override fun toMap() = productDetail(item.itemID, item.price, item.currency, item.quantity)
}
