/*
 * Turns a GenericProduct into the analytics parameters for one product, covering price,
 * availability, rating, sizes, media, badge and category fields. The secondary constructor copies
 * each source field and converts the nested category names into a FirebaseCategoryNameList.
 * getParameters builds the parameter map from the scalar properties and then merges in the
 * category names through the imported params.plus operator.
 */
package analytics

import params.booleanParam
import params.doubleParam
import params.intParam
import params.plus
import params.stringParam
import app.product.GenericProduct
import tracking.CityComponentType

/**
 * Unlike FirebaseCheckoutProduct, merchantType and offerType are non-null here, while categoryIDs
 * is nullable. It also adds availability, rating, video, price range and promoted type fields.
 */
data class FirebaseProduct(
    val itemID: String,
    val itemName: String,
    val itemBrand: String,
    val itemBrandID: String?,
    val price: Double,
    val currency: String,
    val merchantType: String,
    val merchantName: String,
    val basePrice: Double?,
    val offerType: String,
    val availability: Boolean,
    val productRating: Double?,
    val productRatingsCount: Int?,
    val sizesTotalCount: Int,
    val sizesTotalIDs: String,
    val sizesAvailableCount: Int,
    val sizesAvailableIDs: String?,
    val itemColorVariant: String?,
    val itemVideo: Boolean,
    val badgeLabel: String?,
    val quantity: Int,
    val categoryNames: FirebaseCategoryNameList,
    val categoryIDs: String?,
    val pricesRanges: String,
    val promotedType: String
) : CityComponentType {

    /**
     * The source spells identifiers with "Id" (itemId, itemBrandId, sizesTotalIds, categoryIds),
     * whereas these properties use "ID". Renaming either side means updating this mapping by hand.
     */
    constructor(event: GenericProduct) : this(
        itemID = event.itemId,
        itemName = event.itemName,
        itemBrand = event.itemBrand,
        itemBrandID = event.itemBrandId,
        price = event.price,
        currency = event.currency,
        merchantType = event.merchantType,
        merchantName = event.merchantName,
        basePrice = event.basePrice,
        offerType = event.offerType,
        availability = event.availability,
        productRating = event.productRating,
        productRatingsCount = event.productRatingsCount,
        sizesTotalCount = event.sizesTotalCount,
        sizesTotalIDs = event.sizesTotalIds,
        sizesAvailableCount = event.sizesAvailableCount,
        sizesAvailableIDs = event.sizesAvailableIds,
        itemColorVariant = event.itemColorVariant,
        itemVideo = event.itemVideo,
        badgeLabel = event.badgeLabel,
        quantity = event.quantity,
        categoryNames = FirebaseCategoryNameList(event.categoryNames),
        categoryIDs = event.categoryIds,
        pricesRanges = event.pricesRanges,
        promotedType = event.promotedType,
    )

    /**
     * productRating and productRatingsCount are nullable, yet they go through the same doubleParam
     * and intParam helpers as the non-null values. booleanParam is used for availability and
     * itemVideo, in key-first order like stringParam. The trailing "+ categoryNames" relies on
     * params.plus to combine the map with the CityComponentType category list, so the
     * item_category entries are not listed inside mapOfParameters.
     */
    override fun getParameters(): Map<String, Any?> = mapOfParameters(
        "item_id" stringParam itemID,
        "item_name" stringParam itemName,
        "item_brand" stringParam itemBrand,
        "brand_id" stringParam itemBrandID,
        price doubleParam "price",
        "currency" stringParam currency,
        "promotion_id" stringParam merchantType,
        "promotion_name" stringParam merchantName,
        basePrice doubleParam "price_before_discount",
        "offer_type" stringParam offerType,
        "availability" booleanParam availability,
        productRating doubleParam "product_rating",
        productRatingsCount intParam "product_rating_count",
        sizesTotalCount intParam "sizes_total_count",
        "sizes_total_id" stringParam sizesTotalIDs,
        sizesAvailableCount intParam "sizes_available_count",
        "sizes_available_id" stringParam sizesAvailableIDs,
        "item_variant" stringParam itemColorVariant,
        "item_video" booleanParam itemVideo,
        "badge" stringParam badgeLabel,
        quantity intParam "quantity",
        "category_ids" stringParam categoryIDs,
        "prices_ranges" stringParam pricesRanges,
        "promoted_type" stringParam promotedType,
    ) + categoryNames
}
