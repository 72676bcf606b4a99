/*
 * Serializable badge label whose text and background Color2 values may each be null.
 */
package app.account

import app.color.Color2
import java.io.Serializable

data class PromotionBadge(
    val text: String,
    val textColor: Color2?,
    val backgroundColor: Color2?,
) : Serializable
