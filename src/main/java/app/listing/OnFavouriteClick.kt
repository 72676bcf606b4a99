/*
 * Event that pairs a product with its selected flag; CallbackLambda variant 1 builds it.
 */
package app.listing

import app.products.Product

data class OnFavouriteClick(val product: Product, val selected: Boolean) : AbstractFeatureState()
