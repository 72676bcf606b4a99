/*
 * Describes one labelled description attribute with visibility, group, optional order read from
 * display_order, and optional link.
 */
package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

data class ResponseDescriptionAttribute(
    val code: String,
    val label: String,
    val visible: Boolean,
    val group: Group,
    @Json(name = "display_order")
    val displayOrder: Int?,
    val url: String?
)
