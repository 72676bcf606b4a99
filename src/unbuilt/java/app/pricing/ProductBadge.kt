package app.pricing

import app.colors.Color
import java.io.Serializable

/**
 * Either colour may be null; rendering must handle a missing colour.
 */
data class ProductBadge(
    val text: String,
    val contentColor: Color?,
    val backgroundColor: Color?
) : Serializable
