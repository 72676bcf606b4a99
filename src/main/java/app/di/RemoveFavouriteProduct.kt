package app.di

import app.pricing.ProductId
import product.SimpleProduct

/**
 * The product is optional; without it the removal is not tracked.
 */
data class RemoveFavouriteProduct(val productId: ProductId, val simpleProduct: SimpleProduct?) :
    FavouritesIntent
