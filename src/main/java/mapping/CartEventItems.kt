package mapping

import app.base2.StoreBasicInfo
import app.cart2.StoreCartItem
import app.product.GenericSimpleProduct

/**
 * One cart line as the cart analytics events carry it: the unit price (the line's price when the
 * reply gives none per item), the chosen size, the quantity, and the store that sells it as the
 * promotion (merchant); it counts as available only while the store can supply that quantity.
 */
fun StoreCartItem.toEventItem(store: StoreBasicInfo): GenericSimpleProduct = GenericSimpleProduct(
    itemId = productDetails.productId.value,
    itemName = productDetails.name,
    itemBrand = productDetails.brandName,
    itemBrandId = productDetails.brandId,
    price = (price.priceItem ?: price.price).value.toDouble(),
    currency = price.price.currency.value,
    basePrice = (price.basePriceItem ?: price.basePrice)?.value?.toDouble(),
    sizeId = productDetails.productSizeVariant.sizeId.value,
    quantity = itemQuantity,
    offerType = null,
    promotionId = store.name,
    availability = !isUnavailableAtStore,
)
