/*
 * Groups a product's rating, its review list and a review info text into one serializable value.
 */
package app.product.model

import app.pricing.ProductRating
import app.review.ProductReview
import java.io.Serializable

public data class ProductReviewsResponse(val productRating: ProductRating, val reviews: ArrayList<ProductReview>, val productReviewsInfo: String) : Serializable
