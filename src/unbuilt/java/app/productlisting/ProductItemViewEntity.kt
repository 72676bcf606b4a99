/*
 * Display data for one product card: text, badges, price, photos, color swatches, sponsored label,
 * card type and favourite flag. The nullable fields may be absent, and the lists may be empty.
 */
package app.productlisting

import app.badge.BadgeWide
import app.badge.PromoBadge
import pricing.PriceData
import app.ui.productcard.ProductCardType
import com.valvotra.thesign.resources.Label

data class ProductItemViewEntity(
    val title: String,
    val description: String,
    val promoBadge: PromoBadge?,
    val badgeWide: BadgeWide?,
    val priceData: PriceData?,
    val photoList: List<String>,
    val colorSwatches: List<ProductColorSwatches>,
    val badges: List<ProductBadgeViewHolderModel>,
    val sponsoredLabel: Label?,
    val productCardType: ProductCardType,
    val isFavourite: Boolean
)
