/*
 * One product size with its own stock, optional price label and defaults, and per-store offers;
 * its methods pick an offer by default id or store.
 */
package app.pricing

import java.io.Serializable

data class ProductSizeVariant(
    val sizeId: ProductSku,
    val name: String,
    val quantity: Int,
    val internationalSizeName: String,
    val priceLabel: PriceLabel?,
    val defaultOfferId: ProductOfferId?,
    val defaultStoreId: StoreId?,
    val offers: List<ProductOffer>
) : Serializable {

    // Falls back to the first offer when no offer matches the default offer id.
    fun getDefaultOffer(): ProductOffer =
        defaultOfferId?.let { offerId -> offers.firstOrNull { it.offerId == offerId } }
            ?: offers.first()

    fun findOfferForStore(storeId: StoreId): ProductOffer? =
        offers.find { it.storeId == storeId }

    /**
     * Uses the size's own quantity, not the quantities of its offers.
     */
    fun isInStock(): Boolean = quantity > 0

    /**
     * False when the store has no offer; otherwise compares that offer's quantity, so 3 in stock
     * with 3 requested gives true.
     */
    fun hasQuantityAtStore(quantity: Int, storeId: StoreId): Boolean =
        findOfferForStore(storeId)?.let { it.quantity >= quantity } ?: false
}
