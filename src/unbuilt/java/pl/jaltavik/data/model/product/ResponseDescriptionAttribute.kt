package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * Null displayOrder and url are allowed; display_order is the serialized name.
 */
data class ResponseDescriptionAttribute(
    val code: String,
    val label: String,
    val visible: Boolean,
    val group: Group,
    @Ve1(name = "display_order")
    val displayOrder: Int?,
    val url: String?
)
