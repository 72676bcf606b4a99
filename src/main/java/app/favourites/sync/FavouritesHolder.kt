/*
 * Wraps a favourite product id store in one read-only property.
 */
package app.favourites.sync

import app.favourites.FavouriteProductIdStore

class FavouritesHolder(val favouritesRepository: FavouriteProductIdStore)
