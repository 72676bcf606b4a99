/*
 * Holds one product card's values: photos, labels, price, favourite flag and optional badge lists.
 */
package app.ui.productcard

import badges.BadgeWide
import badges.PromoBadge
import com.valvotra.thesign.resources.Label
import pricing.PriceData

/**
 * Data class representing the ProductCard information.
 */
public data class ProductCardData(
    val id: String,
    val type: Type,
    val photoList: ArrayList<String>,
    val title: Label,
    val description: Label,
    val priceData: PriceData,
    public val isFavourite: Boolean,
    val promoBadge: PromoBadge?,
    val badgeWide: BadgeWide?,
    val badges: List<*>?,
    val colorSwatches: List<*>?,
) {
    /**
     * Sets the flag on a new copy rather than flipping it, so the receiver stays unchanged;
     * passing the current value yields an equal copy.
     */
    public fun toggleFavourite(isFavourite: Boolean): ProductCardData {
        return this.copy(isFavourite = isFavourite)
    }
}
