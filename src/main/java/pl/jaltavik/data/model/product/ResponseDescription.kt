/*
 * Base for description variants, whose formatted text field is marked transient and so skipped
 * when serialized.
 */
package pl.jaltavik.data.model.product

sealed class ResponseDescription(
    @field:Transient open val formatted: String? = ""
)
