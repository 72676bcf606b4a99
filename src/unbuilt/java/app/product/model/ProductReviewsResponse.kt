package app.product.model

import app.pricing.ProductRating
import java.io.Serializable

/**
 * Rating summary plus the list of reviews for one product.
 */
public data class ProductReviewsResponse(val productRating: ProductRating, val reviews: ArrayList<Review>, val productReviewsInfo: String) : Serializable
