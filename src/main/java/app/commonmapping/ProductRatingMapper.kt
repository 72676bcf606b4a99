/*
 * Copies an API rating and its review count into the app's ProductRating.
 */
package app.commonmapping

import app.pricing.ProductRating
import com.valvotra.api.model.APIProductRating

fun APIProductRating.toProductRating(): ProductRating = ProductRating(rating, reviewsCount)
