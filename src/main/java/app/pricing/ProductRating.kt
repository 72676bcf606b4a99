/*
 * Pairs a BigDecimal rating with its review count as one serializable value.
 */
package app.pricing

import java.io.Serializable
import java.math.BigDecimal

data class ProductRating(
    val rating: BigDecimal,
    val reviewsCount: Int
) : Serializable
