/*
 * Plain-text description variant that passes its formatted text to ResponseDescription.
 */
package pl.jaltavik.data.model.product

data class ResponseStringDescription(
    val value: String,
    override val formatted: String?
) : ResponseDescription(formatted)
