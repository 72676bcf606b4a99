package app.cart5

import app.cart4.AddItemToCartData
import app.cart4.CartResponse
import app.cart2.CartId
import app.pricing.ProductId
import app.pricing.StoreId
import cmspages.toPageLayout
import com.valvotra.api.model.APIAddItemCartRequest
import com.valvotra.api.model.APICartResponse
import com.valvotra.api.model.APIProductId
import com.valvotra.api.model.APIProductOfferId
import com.valvotra.api.model.APIProductSku
import com.valvotra.api.model.APIStoreId
import pricemapping.PriceCartMapper
import storemapping.StoreCartMapper

/*
 * The conversions between the cart's requests and replies and the API types that CartNetwork uses.
 */

/** The reply's main CMS page is not part of the cart response. */
fun APICartResponse.map(): CartResponse = CartResponse(
    cartId = CartId(cartId.value),
    priceCart = priceCart?.let(PriceCartMapper::toPriceCart),
    cartQuantity = cartQuantity.value,
    storeCarts = storeCarts.map(StoreCartMapper::toStoreCart),
    emptyCartCmsPage = emptyCartCmsPage?.toPageLayout(),
    addToCartSuccessCmsPage = addToCartSuccessCmsPage?.toPageLayout(),
)

fun AddItemToCartData.toAddItemCartRequest(): APIAddItemCartRequest = APIAddItemCartRequest(
    id.toProductId(),
    APIProductSku(sku.value),
    storeId.toStoreId(),
    APIProductOfferId(offerId.value),
    itemQuantity,
)

fun ProductId.toProductId(): APIProductId = APIProductId(value)

fun StoreId.toStoreId(): APIStoreId = APIStoreId(value)
