package com.valvotra.api.model

import json.JsonName

/**
 * Reviews payload pairing the product rating with its review list and an info string.
 */
data class APIProductReviewsResponse(
    @JsonName(name = "productRating") val productRating: APIProductRating,
    @JsonName(name = "reviews") val reviews: List<APIProductReview>,
    @JsonName(name = "productReviewsInfo") val productReviewsInfo: String
)
