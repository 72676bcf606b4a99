/*
 * Holds everything needed to display one favourites product: labels, price, image, colour, size
 * choices and cart state. The backing favourites item is nullable and kept alongside the display
 * fields. The selected size stays null until one is picked.
 */
package app.base3

import app.pricing.ProductId
import app.pricing.ProductSizeVariant
import com.valvotra.thesign.resources.Label
import favourites.FavouritesItem
import app.ui.state.ImageSource
import pricing.PriceData

/**
 * Plain value holder, so any change to an item means copying it into a new instance.
 */
data class FavouritesItemViewEntity(
    val id: ProductId,
    val name: Label,
    val brandName: Label,
    val priceData: PriceData,
    val image: ImageSource,
    val colorName: Label?,
    val chooseSizePlaceholder: Label,
    val isAvailable: Boolean,
    val isOneSize: Boolean,
    val productSizeVariants: List<ProductSizeVariant>,
    val selectedSizeVariant: ProductSizeVariant?,
    val isBeingAddedToCart: Boolean,
    val shareLink: String,
    val favouritesItem: FavouritesItem?,
    val showButtonIcon: Boolean
)
