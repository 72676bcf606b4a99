/*
 * A store's offer for a product: ids, price label, stock quantity, flags, optional cashback, and
 * its promo badges and banners.
 */
package app.pricing

import app.jalreno.ClubGoldCashback
import java.io.Serializable

data class ProductOffer(
    val storeId: StoreId,
    val offerId: ProductOfferId,
    val priceLabel: PriceLabel,
    val quantity: Int,
    val internal: Boolean,
    val canShowKlarnaWidget: Boolean,
    val clubGoldCashback: ClubGoldCashback?,
    val productPromoBadges: List<ProductPromoBadge>,
    val productPromoBanner: List<ProductPromoBanner>
) : Serializable
