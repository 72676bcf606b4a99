/*
 * Serializable promotion period whose counter start date may be null.
 */
package app.pricing

import java.io.Serializable
import java.util.Date

data class PromoDate(
    val startPromoDate: Date,
    val startCounterPromoDate: Date?,
    val endPromoDate: Date
): Serializable
