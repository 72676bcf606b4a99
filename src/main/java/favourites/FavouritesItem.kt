package favourites

import app.pricing.PriceLabel
import app.pricing.ProductColorVariant
import app.pricing.ProductId

/**
 * One favourited product; productColorVariant and productFennoTec may be null, the other
 * lists are non-null.
 */
data class FavouritesItem(
    val id: ProductId,
    val name: String,
    val modelName: String,
    val brandName: String,
    val gallery: List<String>,
    val priceLabel: PriceLabel,
    val productColorVariant: ProductColorVariant?,
    val productFennoTec: List<ProductColorVariant>?,
    val productSizeVariants: List<String>,
    val isOneSize: Boolean,
    val productBadges: List<String>,
    val productPromoBadges: List<String>,
    val isProductAvailable: Boolean,
    val shareLink: String,
)
