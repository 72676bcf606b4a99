/*
 * Maps a GenericPurchaseEvent onto the "mod_purchase" SyneriseEvent. Order-level scalars are
 * copied unchanged. The item list is flattened into parallel comma-joined strings, one per product
 * attribute, and params publishes them next to the scalars under the tracker's key names.
 */
package app.analytics.ixlera

import analytics.event.GenericPurchaseEvent
import analytics.tracking.SyneriseEvent
import app.product.GenericCheckoutProduct

internal data class IxleraPurchaseEvent(
    private val transactionID: String,
    private val receiptID: String,
    private val coupon: String?,
    private val paymentType: String,
    private val shippingType: String,
    private val revenue: Double,
    private val shipping: Double,
    private val currency: String,
    private val value: Double,
    private val cashbackValue: Double,
    private val giftCard: Boolean,
    private val productIDs: String,
    private val productNames: String,
    private val firstCategoryNames: String,
    private val secondCategoryNames: String,
    private val thirdCategoryNames: String,
    private val brandNames: String,
    private val prices: String,
    private val regularUnitPrices: String,
    private val quantities: String
) : SyneriseEvent {

    /**
     * Each item string lists products in the same order, so the i-th segment of every string
     * describes the same item. Nullable category levels and base prices become empty segments
     * instead of being dropped. For example, base prices null and 12.5 give regularUnitPrices
     * ",12.5", and third categories null and "Boots" give ",Boots". With no items, every joined
     * string is empty.
     */
    constructor(event: GenericPurchaseEvent) : this(
        transactionID = event.transactionID,
        receiptID = event.receiptID,
        coupon = event.coupon,
        paymentType = event.paymentType,
        shippingType = event.shippingType,
        revenue = event.revenue,
        shipping = event.shipping,
        currency = event.currency,
        value = event.value,
        cashbackValue = event.cashbackValue,
        giftCard = event.giftCard,
        productIDs = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemID },
        productNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemName },
        firstCategoryNames = (event.items as List<GenericCheckoutProduct>)
            .map { it.categoryNames.firstCategoryName.orEmpty() }
            .joinToString(","),
        secondCategoryNames = (event.items as List<GenericCheckoutProduct>)
            .map { it.categoryNames.secondCategoryName.orEmpty() }
            .joinToString(","),
        thirdCategoryNames = (event.items as List<GenericCheckoutProduct>)
            .map { it.categoryNames.thirdCategoryName.orEmpty() }
            .joinToString(","),

        brandNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemBrand },
        prices = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.price.toString() },
        regularUnitPrices = (event.items as List<GenericCheckoutProduct>).map { it.basePrice?.toString().orEmpty() }
            .joinToString(","),
        quantities = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.quantity.toString() }
    )

    override val eventName: String = "mod_purchase"

    /**
     * Typed Any? because coupon is nullable and goes into the map unchanged, so "coupon" may map
     * to null while every other value is non-null. Some keys differ from the field names: shipping
     * is sent as "shipping_price", prices as "finalUnitPrice" and firstCategoryNames as
     * "category_name".
     */
    override val params: Map<String, Any?> get() = mapOf(
        "transaction_id" to transactionID,
        "receipt_id" to receiptID,
        "coupon" to coupon,
        "payment_type" to paymentType,
        "shipping_type" to shippingType,
        "revenue" to revenue,
        "shipping_price" to shipping,
        "currency" to currency,
        "value" to value,
        "cashback_value" to cashbackValue,
        "gift_card" to giftCard,
        "product_id" to productIDs,
        "product_name" to productNames,
        "category_name" to firstCategoryNames,
        "category_name2" to secondCategoryNames,
        "category_name3" to thirdCategoryNames,
        "brand_name" to brandNames,
        "finalUnitPrice" to prices,
        "regularUnitPrice" to regularUnitPrices,
        "quantity" to quantities
    )
}
