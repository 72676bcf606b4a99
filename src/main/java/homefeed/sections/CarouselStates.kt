package homefeed.sections

import app.pricing.ProductId
import app.product.GenericSimpleProduct
import com.valvotra.api.model.APIProductItem
import product.SimpleProduct
import products.toProductId

/**
 * The carousel's products are being fetched.
 */
object LoadingCarouselState : CarouselSource

/**
 * The carousel's products could not be fetched.
 */
object ErrorCarouselState : CarouselSource

/**
 * One product card of a loaded carousel; isFavourite is set from the stored favourite ids.
 */
data class CarouselProduct(
    val id: ProductId,
    val brandName: String,
    val name: String,
    val price: Double,
    val currency: String,
    val basePrice: Double?,
    val isSponsored: Boolean,
    val isFavourite: Boolean = false,
) : SimpleProduct {
    /** A product offered in a carousel can be bought. */
    override fun isAvailable(): Boolean = true

    override fun toGenericSimpleProduct(): GenericSimpleProduct =
        GenericSimpleProduct(id.value, name, brandName, null, price, currency, basePrice, null, 1, null, null, isAvailable())
}

/**
 * A product of the product carousel call as its card shows it: the current price, and the base
 * price when the product is discounted.
 */
fun APIProductItem.toCarouselProduct(): CarouselProduct = CarouselProduct(
    id = id.toProductId(),
    brandName = brandName.value,
    name = name.value,
    price = priceLabel.price.value.toDouble(),
    currency = priceLabel.price.currency.value,
    basePrice = priceLabel.base?.value?.toDouble(),
    isSponsored = isProductOfferSponsored,
)
