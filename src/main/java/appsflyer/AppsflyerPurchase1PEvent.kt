/*
 * Converts a first-party purchase event into the AppsFlyer purchase_1p event. The secondary
 * constructor copies the order-level values: transaction, receipt, coupon, payment, shipping,
 * revenue, currency and value. It also flattens the item list, read as checkout products, into
 * comma-joined strings, one per product attribute and category level. params exposes every field
 * under its AppsFlyer key, and its values are typed nullable because the coupon may be null.
 */
package appsflyer

import tracking.AppsFlyerEvent
import analytics.event.Purchase1PEvent
import app.product.GenericCheckoutProduct

/**
 * Each item attribute is held as one string, and in every such string the nth comma-separated
 * entry describes the nth item of the purchase.
 */
internal data class AppsflyerPurchase1PEvent(
    val transactionID: String,
    val receiptID: String,
    val coupon: String?,
    val paymentType: String,
    val shippingType: String,
    val revenue: Double,
    val shipping: Double,
    val currency: String,
    val value: Double,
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

    constructor(event: Purchase1PEvent) : this(
        transactionID = event.transactionID,
        receiptID = event.receiptID,
        coupon = event.coupon,
        paymentType = event.paymentType,
        shippingType = event.shippingType,
        revenue = event.revenue,
        shipping = event.shipping,
        currency = event.currency,
        value = event.value,
        productIDs = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemID },
        productNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemName },
        prices = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.price.toString() },
        quantities = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.quantity.toString() },
        categoryIDs = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.categoryIDs },
        brandIDs = (event.items as List<GenericCheckoutProduct>)
            .map { it.itemBrandID ?: "" }
            .joinToString(","),
        brandNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.itemBrand },
        pricesBeforeDiscounts = (event.items as List<GenericCheckoutProduct>)
            .map { it.basePrice?.toString() ?: "" }
            .joinToString(","),
        sizes = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.sizeID },
        merchantNames = (event.items as List<GenericCheckoutProduct>).joinToString(",") { it.merchantName },
        variants = (event.items as List<GenericCheckoutProduct>)
            .map { it.itemColorVariant ?: "" }
            .joinToString(","),
        firstCategoryNames = (event.items as List<GenericCheckoutProduct>)
            .map { it.categoryNames.firstCategoryName ?: "" }
            .joinToString(","),
        secondCategoryNames = (event.items as List<GenericCheckoutProduct>)
            .map { it.categoryNames.secondCategoryName ?: "" }
            .joinToString(","),
        thirdCategoryNames = (event.items as List<GenericCheckoutProduct>)
            .map { it.categoryNames.thirdCategoryName ?: "" }
            .joinToString(","),
        fourthCategoryNames = (event.items as List<GenericCheckoutProduct>)
            .map { it.categoryNames.fourthCategoryName ?: "" }
            .joinToString(","),
        fifthCategoryNames = (event.items as List<GenericCheckoutProduct>)
            .map { it.categoryNames.fifthCategoryName ?: "" }
            .joinToString(",")
    )

    override val eventName: String = "purchase_1p"

    /**
     * The map is built anew on each read. The first category level goes out as category_name and
     * the deeper levels as category_name2 to category_name5.
     */
    override val params: Map<String, Any?>
        get() = mapOf(
            "af_transaction_id" to transactionID,
            "af_receipt_id" to receiptID,
            "coupon" to coupon,
            "payment_type" to paymentType,
            "shipping_type" to shippingType,
            "af_revenue" to revenue,
            "shipping_price" to shipping,
            "af_currency" to currency,
            "value" to value,
            "af_content_id" to productIDs,
            "af_description" to productNames,
            "af_price" to prices,
            "af_quantity" to quantities,
            "category_id" to categoryIDs,
            "brand_id" to brandIDs,
            "brand_name" to brandNames,
            "price_before_discount" to pricesBeforeDiscounts,
            "size" to sizes,
            "merchant_name" to merchantNames,
            "variant" to variants,
            "category_name" to firstCategoryNames,
            "category_name2" to secondCategoryNames,
            "category_name3" to thirdCategoryNames,
            "category_name4" to fourthCategoryNames,
            "category_name5" to fifthCategoryNames
        )
}
