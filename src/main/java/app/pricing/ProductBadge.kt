/*
 * A serializable badge: text plus optional content and background colors.
 */
package app.pricing

import app.color.Color2
import java.io.Serializable

data class ProductBadge(
    val text: String,
    val contentColor: Color2?,
    val backgroundColor: Color2?
) : Serializable
