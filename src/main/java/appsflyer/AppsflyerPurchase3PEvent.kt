/*
 * Turns a GenericPurchase3PEvent into the "purchase_3p" event. Order-level values are copied into
 * fields once, at construction. Each attribute of the purchased items is joined into one
 * comma-separated string, in the items' list order, so position n in every list refers to the same
 * item. params maps these fields to the outgoing keys each time it is read. equals, hashCode and
 * toString all work on these derived fields rather than on the source event, so two events whose
 * fields and joined strings match compare equal.
 */
package appsflyer

import analytics.event.GenericPurchase3PEvent
import app.product.GenericCheckoutProduct
import tracking.AppsFlyerEvent

class AppsflyerPurchase3PEvent(event: GenericPurchase3PEvent) : AppsFlyerEvent {
    override val eventName: String = "purchase_3p"

    /**
     * Every field is a val set from the event when the object is built, so later reassignments on
     * the source event do not reach params.
     */
    private val transactionID: String = event.transactionID
    private val receiptID: String = event.receiptID
    private val coupon: String? = event.coupon
    private val paymentType: String = event.paymentType
    private val shippingType: String = event.shippingType
    private val revenue: Double = event.revenue
    private val shipping: Double = event.shipping
    private val currency: String = event.currency
    private val value: Double = event.value
    /**
     * The cast is unchecked, so a list element of another type only fails, with
     * ClassCastException, when the lambda reads its field during construction. For example, items
     * with itemID "11" and "12" give "11,12", and an empty list gives "".
     */
    private val productIDs: String = (event.items as List<GenericCheckoutProduct>).joinToString(",", transform = { it.itemID })
    private val productNames: String = (event.items as List<GenericCheckoutProduct>).joinToString(",", transform = { it.itemName })
    /**
     * prices and quantities hold each value's toString output, in item order, so they line up with
     * productIDs.
     */
    private val prices: String = (event.items as List<GenericCheckoutProduct>).joinToString(",", transform = { it.price.toString() })
    private val quantities: String = (event.items as List<GenericCheckoutProduct>).joinToString(",", transform = { it.quantity.toString() })
    /**
     * categoryIDs is joined as it stands, so if an item's value itself holds commas, it spans more
     * than one slot of this list.
     */
    private val categoryIDs: String = (event.items as List<GenericCheckoutProduct>).joinToString(",", transform = { it.categoryIDs })
    /**
     * An item with no brand id contributes an empty entry, so this list keeps one entry per item and
     * its positions match productIDs. The same holds for pricesBeforeDiscounts, variants and
     * the five category-name lists.
     */
    private val brandIDs: String = (event.items as List<GenericCheckoutProduct>).map { it.itemBrandID ?: "" }.joinToString(",")
    private val brandNames: String = (event.items as List<GenericCheckoutProduct>).joinToString(",", transform = { it.itemBrand })
    private val pricesBeforeDiscounts: String = (event.items as List<GenericCheckoutProduct>).map { it.basePrice?.toString() ?: "" }.joinToString(",")
    private val sizes: String = (event.items as List<GenericCheckoutProduct>).joinToString(",", transform = { it.sizeID })
    private val merchantNames: String = (event.items as List<GenericCheckoutProduct>).joinToString(",", transform = { it.merchantName })
    private val variants: String = (event.items as List<GenericCheckoutProduct>).map { it.itemColorVariant ?: "" }.joinToString(",")
    /**
     * Each level takes one slot of categoryNames across all items; an item whose tree is shallower
     * than five levels contributes an empty entry to the deeper lists.
     */
    private val firstCategoryNames: String = (event.items as List<GenericCheckoutProduct>).map { it.categoryNames.firstCategoryName ?: "" }.joinToString(",")
    private val secondCategoryNames: String = (event.items as List<GenericCheckoutProduct>).map { it.categoryNames.secondCategoryName ?: "" }.joinToString(",")
    private val thirdCategoryNames: String = (event.items as List<GenericCheckoutProduct>).map { it.categoryNames.thirdCategoryName ?: "" }.joinToString(",")
    private val fourthCategoryNames: String = (event.items as List<GenericCheckoutProduct>).map { it.categoryNames.fourthCategoryName ?: "" }.joinToString(",")
    private val fifthCategoryNames: String = (event.items as List<GenericCheckoutProduct>).map { it.categoryNames.fifthCategoryName ?: "" }.joinToString(",")

    /**
     * This is a getter, so each read builds a new map. toMap keeps the key order listed here. The
     * value type is Any? because coupon can be null, and a null coupon is kept as a key with a
     * null value rather than dropped.
     */
    override val params: Map<String, Any?>
        get() = listOf(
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
            "category_name5" to fifthCategoryNames,
        ).toMap()

    /**
     * Compares the same set of fields that hashCode mixes, so equal events always hash equally.
     * eventName is left out because it is the same constant for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsflyerPurchase3PEvent) return false
        if (transactionID != other.transactionID) return false
        if (receiptID != other.receiptID) return false
        if (coupon != other.coupon) return false
        if (paymentType != other.paymentType) return false
        if (shippingType != other.shippingType) return false
        // The Double values are compared with compareTo rather than ==, so NaN matches NaN and 0.0
        // differs from -0.0. This agrees with Double.hashCode below.
        if (revenue.compareTo(other.revenue) != 0) return false
        if (shipping.compareTo(other.shipping) != 0) return false
        if (currency != other.currency) return false
        if (value.compareTo(other.value) != 0) return false
        // Joined strings are compared, so two item lists with the same values in the same order
        // are equal, while the same items in another order are not.
        if (productIDs != other.productIDs) return false
        if (productNames != other.productNames) return false
        if (prices != other.prices) return false
        if (quantities != other.quantities) return false
        if (categoryIDs != other.categoryIDs) return false
        if (brandIDs != other.brandIDs) return false
        if (brandNames != other.brandNames) return false
        if (pricesBeforeDiscounts != other.pricesBeforeDiscounts) return false
        if (sizes != other.sizes) return false
        if (merchantNames != other.merchantNames) return false
        if (variants != other.variants) return false
        if (firstCategoryNames != other.firstCategoryNames) return false
        if (secondCategoryNames != other.secondCategoryNames) return false
        if (thirdCategoryNames != other.thirdCategoryNames) return false
        if (fourthCategoryNames != other.fourthCategoryNames) return false
        if (fifthCategoryNames != other.fifthCategoryNames) return false
        return true
    }

    /**
     * Folds each field into the result with the multiplier 31, in the same order as equals. Int
     * overflow simply wraps, and that is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = transactionID.hashCode()
        result = 31 * result + receiptID.hashCode()
        // A null coupon contributes 0, so events that differ only between a null coupon and one
        // whose hash is 0 collide, but equals still tells them apart.
        result = 31 * result + (coupon?.hashCode() ?: 0)
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + shippingType.hashCode()
        // Double.hashCode is bit-based, so it treats NaN and -0.0 the way the compareTo checks in
        // equals do.
        result = 31 * result + revenue.hashCode()
        result = 31 * result + shipping.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + productIDs.hashCode()
        result = 31 * result + productNames.hashCode()
        result = 31 * result + prices.hashCode()
        result = 31 * result + quantities.hashCode()
        result = 31 * result + categoryIDs.hashCode()
        result = 31 * result + brandIDs.hashCode()
        result = 31 * result + brandNames.hashCode()
        result = 31 * result + pricesBeforeDiscounts.hashCode()
        result = 31 * result + sizes.hashCode()
        result = 31 * result + merchantNames.hashCode()
        result = 31 * result + variants.hashCode()
        result = 31 * result + firstCategoryNames.hashCode()
        result = 31 * result + secondCategoryNames.hashCode()
        result = 31 * result + thirdCategoryNames.hashCode()
        result = 31 * result + fourthCategoryNames.hashCode()
        result = 31 * result + fifthCategoryNames.hashCode()
        return result
    }

    /**
     * Prints every derived field, including the transaction and receipt ids. A null coupon prints
     * as "null".
     */
    override fun toString(): String =
        "AppsflyerPurchase3PEvent(transactionID=$transactionID, receiptID=$receiptID, coupon=$coupon, " +
            "paymentType=$paymentType, shippingType=$shippingType, revenue=$revenue, shipping=$shipping, " +
            "currency=$currency, value=$value, productIDs=$productIDs, productNames=$productNames, " +
            "prices=$prices, quantities=$quantities, categoryIDs=$categoryIDs, brandIDs=$brandIDs, " +
            "brandNames=$brandNames, pricesBeforeDiscounts=$pricesBeforeDiscounts, sizes=$sizes, " +
            "merchantNames=$merchantNames, variants=$variants, firstCategoryNames=$firstCategoryNames, " +
            "secondCategoryNames=$secondCategoryNames, thirdCategoryNames=$thirdCategoryNames, " +
            "fourthCategoryNames=$fourthCategoryNames, fifthCategoryNames=$fifthCategoryNames)"
}
