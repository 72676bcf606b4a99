/*
 * Product offers screen state: title, description and size labels, an optional color and image
 * URL, a single-merchant flag and the offer rows.
 */
package product.offers

import com.valvotra.modivoapp.feature.product.productOffers.state.ProductOfferViewEntity
import com.valvotra.thesign.resources.Label

data class ProductOffersScreenState(
    val title: Label,
    val description: Label,
    val size: Label,
    val color: Label?,
    val imageUrl: String?,
    val hasOnlyOneMerchant: Boolean,
    val offers: List<ProductOfferViewEntity>,
)
