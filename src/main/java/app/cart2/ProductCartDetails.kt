/*
 * Describes one cart product for display: identity, brand, availability, chosen size and optional
 * color variant, badges, banners, preview image and extra attributes. StoreCartItem reads
 * isProductAvailable and productSizeVariant to decide store availability.
 */
package app.cart2

import app.media2.MediaImageLink
import app.pricing.ProductBadge
import app.pricing.ProductColorVariant
import app.pricing.ProductId
import app.pricing.ProductPromoBadge
import app.pricing.ProductPromoBanner
import app.pricing.ProductSizeVariant
import java.io.Serializable

/**
 * Size-variant, badge and banner lists may be null as well as empty, while extraAttributes is
 * never null; hasOtherSizeVariants is stored separately, not derived from productSizeVariants.
 */
data class ProductCartDetails(
    val productId: ProductId,
    val name: String,
    val brandName: String,
    val brandId: String?,
    val hasOtherSizeVariants: Boolean,
    val isProductAvailable: Boolean,
    val productSizeVariant: ProductSizeVariant,
    val productColorVariant: ProductColorVariant?,
    val productSizeVariants: List<ProductSizeVariant>?,
    val productBadges: List<ProductBadge>?,
    val productPromoBadges: List<ProductPromoBadge>?,
    val productPromoBanners: List<ProductPromoBanner>?,
    val previewImage: MediaImageLink,
    val extraAttributes: List<ProductAttribute>,
    val productAnalyticsMeta: CartProductAnalyticsMeta?
) : Serializable
