package app.product

/**
 * One product as the analytics events carry it: ids and names, price and base price in the
 * currency given, the size chosen and the quantity.
 */
data class GenericSimpleProduct(
    val itemId: String,
    val itemName: String,
    val itemBrand: String,
    val itemBrandId: String?,
    val price: Double,
    val currency: String,
    val basePrice: Double?,
    val sizeId: String?,
    val quantity: Int,
    val offerType: String?,
    val promotionId: String?,
    val availability: Boolean,
)
