package pl.jaltavik.data.model.product

import com.squareup.moshi.Json

/**
 *  Data class for attribute in product
 */
data class Attribute(
    val code: String = "",
    @Json(name = "display_order") val displayOrder: Any? = null,
    val filterable: Boolean = false,
    val label: String = "",
    val localizable: Boolean = false,
    val type: String = "",
    val url: String = "",
    val visible: Boolean = false
)
