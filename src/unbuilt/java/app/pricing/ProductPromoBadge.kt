package app.pricing

import app.colors.Color
import java.io.Serializable

/**
 * Same shape as ProductBadge but a distinct type, so the two are not interchangeable.
 */
data class ProductPromoBadge(
    val text: String,
    val contentColor: Color?,
    val backgroundColor: Color?
) : Serializable
