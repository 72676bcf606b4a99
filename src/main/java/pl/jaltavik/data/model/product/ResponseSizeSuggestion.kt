/*
 * Wraps an optional size suggestion value, null when the field is absent.
 */
package pl.jaltavik.data.model.product

data class ResponseSizeSuggestion(
    val value: SizeSuggestionValue? = null
)
