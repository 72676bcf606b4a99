/*
 * Turns a generic purchase event into an AppsFlyer purchase event. The secondary constructor
 * copies the order-level values unchanged and flattens the item list into one comma-joined string
 * per product attribute. The params getter then maps every field to its AppsFlyer key. Only the
 * per-product fields are derived; the others pass straight through.
 */
package appsflyer

import app.analytics.stringParam
import app.analytics.booleanParam
import app.analytics.doubleParam
import tracking.AppsFlyerEvent
import analytics.event.GenericPurchaseEvent
import app.product.GenericCheckoutProduct

/**
 * Each per-product String holds one value per item, in the order of the source item list, joined
 * with commas. The n-th entry of productIDs, prices, quantities and the rest therefore all
 * describe the same product.
 */
data class AppsflyerPurchaseEvent(
    val transactionID: String,
    val receiptID: String,
    val coupon: String?,
    val paymentType: String,
    val shippingType: String,
    val revenue: Double,
    val shipping: Double,
    val currency: String,
    val value: Double,
    val cashbackValue: Double,
    val giftCard: Boolean,

    val productIDs: String,
    val productNames: String,
    val prices: String,
    val quantities: String,
    val categoryIDs: String,
    val brandIDs: String,
    val brandNames: String,
    val pricesBeforeDiscounts: String,
    val sizes: String,
    val merchantNames: String,
    val variants: String,
    val firstCategoryNames: String,
    val secondCategoryNames: String,
    val thirdCategoryNames: String,
    val fourthCategoryNames: String,
    val fifthCategoryNames: String
) : AppsFlyerEvent {

    override val eventName: String = "af_purchase"

    /**
     * Requires event.items to be usable as a List of GenericCheckoutProduct. Nullable item fields
     * (brand ID, base price, color variant, category names) become empty strings, so positions
     * stay aligned across the lists. For example, items with basePrice 10.0 and null give
     * pricesBeforeDiscounts "10.0,". An empty item list gives "" for every per-product field.
     * Prices and quantities go through toString, so a price of 5.0 appears as "5.0".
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
        prices = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.price.toString() },
        quantities = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.quantity.toString() },
        categoryIDs = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.categoryIDs },
        brandIDs = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemBrandID?.toString().orEmpty() },
        brandNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemBrand },
        pricesBeforeDiscounts = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.basePrice?.toString().orEmpty() },
        sizes = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.sizeID },
        merchantNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.merchantName },
        variants = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemColorVariant?.toString().orEmpty() },
        firstCategoryNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.categoryNames.firstCategoryName?.toString().orEmpty() },
        secondCategoryNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.categoryNames.secondCategoryName?.toString().orEmpty() },
        thirdCategoryNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.categoryNames.thirdCategoryName?.toString().orEmpty() },
        fourthCategoryNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.categoryNames.fourthCategoryName?.toString().orEmpty() },
        fifthCategoryNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.categoryNames.fifthCategoryName?.toString().orEmpty() }
    )

    /**
     * Rebuilt on every read. listOfNotNull drops any entry a helper returns as null, and toMap
     * turns the remaining key-value pairs into the map. Every key is distinct, so no entry
     * overwrites another. The five category levels map to category_name through category_name5,
     * with the first level keyed without a number.
     */
    override val params: Map<String, Any> get() = listOfNotNull(
        stringParam("af_transaction_id", transactionID),
        stringParam("af_receipt_id", receiptID),
        stringParam("coupon", coupon),
        stringParam("payment_type", paymentType),
        stringParam("shipping_type", shippingType),
        revenue.doubleParam("af_revenue"),
        shipping.doubleParam("shipping_price"),
        stringParam("af_currency", currency),
        value.doubleParam("value"),
        cashbackValue.doubleParam("cashback_value"),
        booleanParam("gift_card", giftCard),

        stringParam("af_content_id", productIDs),
        stringParam("af_description", productNames),
        stringParam("af_price", prices),
        stringParam("af_quantity", quantities),
        stringParam("category_id", categoryIDs),
        stringParam("brand_id", brandIDs),
        stringParam("brand_name", brandNames),
        stringParam("price_before_discount", pricesBeforeDiscounts),
        stringParam("size", sizes),
        stringParam("merchant_name", merchantNames),
        stringParam("variant", variants),
        stringParam("category_name", firstCategoryNames),
        stringParam("category_name2", secondCategoryNames),
        stringParam("category_name3", thirdCategoryNames),
        stringParam("category_name4", fourthCategoryNames),
        stringParam("category_name5", fifthCategoryNames)
    ).toMap()
}
