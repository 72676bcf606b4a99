/*
 * Intent to add one product to favourites, with its Favourites context.
 */
package app.di

import app.pricing.ProductId
import favourites.model.Favourites

data class AddFavouriteProduct(val productId: ProductId, val contextData: Favourites) :
    FavouritesIntent
