package appsflyer

import app.json2.AnalyticsEvent
import analytics.event.GenericPurchaseEvent
import tracking.booleanEntry
import tracking.doubleEntry
import tracking.stringEntry

/**
 * Flattens a purchase into one AppsFlyer event. Per-item fields are held as comma-joined strings,
 * one position per item in the order of event.items.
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
) : AnalyticsEvent {

    override val eventName: String = "af_purchase"

    /**
     * For two items with ids "A" and "B", productIDs becomes "A,B". An empty item list gives ""
     * for every joined field.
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

        productIDs = event.items.joinToString(",") { it.itemId },
        productNames = event.items.joinToString(",") { it.itemName },
        prices = event.items.joinToString(",") { it.itemPrice.toString() },
        quantities = event.items.joinToString(",") { it.itemQuantity.toString() },
        categoryIDs = event.items.joinToString(",") { it.categoryId },
        brandIDs = event.items.mapNotNull { it.itemBrandID }.joinToString(","),
        brandNames = event.items.joinToString(",") { it.itemBrandName },
        pricesBeforeDiscounts = event.items.mapNotNull { it.basePrice?.toString() }.joinToString(","),
        sizes = event.items.joinToString(",") { it.size },
        merchantNames = event.items.joinToString(",") { it.merchantName },
        variants = event.items.mapNotNull { it.itemColorVariant }.joinToString(","),
        firstCategoryNames = event.items.mapNotNull { it.categoryNames.first }.joinToString(","),
        secondCategoryNames = event.items.mapNotNull { it.categoryNames.second }.joinToString(","),
        thirdCategoryNames = event.items.mapNotNull { it.categoryNames.third }.joinToString(","),
        fourthCategoryNames = event.items.mapNotNull { it.categoryNames.fourth }.joinToString(","),
        fifthCategoryNames = event.items.mapNotNull { it.categoryNames.fifth }.joinToString(",")
    )

    /**
     * Entries that come back null are left out by listOfNotNull. toMap keeps the last entry when a
     * key repeats.
     */
    override fun getValues(): Map<String, Any> = listOfNotNull(
        stringEntry("af_transaction_id", transactionID),
        stringEntry("af_receipt_id", receiptID),
        stringEntry("coupon", coupon),
        stringEntry("payment_type", paymentType),
        stringEntry("shipping_type", shippingType),
        doubleEntry(revenue, "af_revenue"),
        doubleEntry(shipping, "shipping_price"),
        stringEntry("af_currency", currency),
        doubleEntry(value, "value"),
        doubleEntry(cashbackValue, "cashback_value"),
        booleanEntry("gift_card", giftCard),

        stringEntry("af_content_id", productIDs),
        stringEntry("af_description", productNames),
        stringEntry("af_price", prices),
        stringEntry("af_quantity", quantities),
        stringEntry("category_id", categoryIDs),
        stringEntry("brand_id", brandIDs),
        stringEntry("brand_name", brandNames),
        stringEntry("price_before_discount", pricesBeforeDiscounts),
        stringEntry("size", sizes),
        stringEntry("merchant_name", merchantNames),
        stringEntry("variant", variants),
        stringEntry("category_name", firstCategoryNames),
        stringEntry("category_name2", secondCategoryNames),
        stringEntry("category_name3", thirdCategoryNames),
        stringEntry("category_name4", fourthCategoryNames),
        stringEntry("category_name5", fifthCategoryNames)
    ).toMap()
}
