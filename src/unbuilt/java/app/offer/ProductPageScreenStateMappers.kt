/*
 * Turns the product page state into the payload for adding an item to the cart and into the
 * summary shown for the chosen product. Both return null when the state lacks the product response
 * or a usable selected size.
 */
package app.offer

import app.cart4.AddItemToCartData
import app.measure.LabelFactory
import checks.checkOfferId
import details.ProductPageDetails
import priceformat.toPriceData

/**
 * Needs a product, a selected size with an offer id, and a non-null fenteRoState. The store id is
 * taken from the seller details of the current offer, not from the size variant. Quantity is fixed
 * at one, and `checkOfferId` runs on the id while `also` passes the same id on.
 */
fun ProductPageScreenState.toCartSummary(): AddItemToCartData? {
    val product = productResponse
    val selectedSize =
        selectedSizeVariant?.takeIf { it.offerId != null }
    return if (product != null && selectedSize != null) {
        fenteRoState?.let { availabilityState ->
            AddItemToCartData(
                productId = product.productId,
                sizeVariantId = selectedSize.variant.sizeId,
                storeId = availabilityState.storeId,
                offerId = selectedSize.offerId.also { it.checkOfferId() },
                quantity = 1
            )
        }
    } else {
        null
    }
}

/**
 * Null without a selected size that has a variant, or without a product response. Price is
 * formatted without decimals. The image action opens the first gallery item's link, or is NoAction
 * for an empty gallery. Color is null when the color position is outside fennoTecItemDataList.
 */
fun ProductPageScreenState.toProductPageDetails(): ProductPageDetails? {
    return selectedSizeVariant
        ?.takeIf { selected -> selected.variant != null }
        ?.let { selectedSizeVariants ->
            productResponse?.let { productResponseData ->
                ProductPageDetails(
                    brand = LabelFactory.create(
                        readableText = productResponseData.brandName
                    ),
                    productName = LabelFactory.create(
                        readableText = productResponseData.name
                    ),
                    productPrice = selectedSizeVariants.offerPrice?.toPriceData(
                        includeDecimalPart = false
                    ),
                    productImageAction = productResponseData.gallery.firstOrNull()
                        ?.let { ProductPageDetails.OpenUrlAction(url = it.mediaLink.url) }
                        ?: ProductPageDetails.NoAction,
                    productColor = fennoTecItemDataList
                        .getOrNull(index = productColorVariantPosition)?.colorName,
                    productSize = LabelFactory.create(
                        readableText = selectedSizeVariants.variant.name
                    )
                )
            }
        }
}
