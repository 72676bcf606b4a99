/*
 * Bundles the rating, review list and info text, and a null or missing productReviewsInfo fails
 * parsing.
 */
package com.valvotra.api.model

import com.squareup.moshi.Json

data class APIProductReviewsResponse(
    @Json(name = "productRating") val productRating: APIProductRating,
    @Json(name = "reviews") val reviews: List<APIProductReview>,
    @Json(name = "productReviewsInfo") val productReviewsInfo: String
)
