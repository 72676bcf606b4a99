package app.product

/**
 * One product as the product display events carry it, with the fields that the Firebase and
 * AppsFlyer product forms read.
 */
data class GenericProduct(
    val itemId: String,
    val itemName: String,
    val itemBrand: String,
    val itemBrandId: String?,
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
    val sizesTotalIds: String,
    val sizesAvailableCount: Int,
    val sizesAvailableIds: String?,
    val itemColorVariant: String?,
    val itemVideo: Boolean,
    val badgeLabel: String?,
    val quantity: Int,
    val categoryNames: GenericCategoryNameList,
    val categoryIds: String?,
    val pricesRanges: String,
    val promotedType: String,
)
