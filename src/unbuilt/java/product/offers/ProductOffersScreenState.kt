package product.offers

import com.valvotra.thesign.resources.Label

/**
 * Offers screen state; hasOnlyOneMerchant is kept separately from the offers list.
 */
internal data class ProductOffersScreenState(
    val title: Label,
    val description: Label,
    val size: Label,
    val color: Label?,
    val imageUrl: String?,
    val hasOnlyOneMerchant: Boolean,
    val offers: List<ProductOffer>,
)
