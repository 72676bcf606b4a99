/*
 * Holds an optional string-to-string map that defaults to null rather than to an empty map.
 */
package pl.jaltavik.data.model.product

data class FullName(
    val value: Map<String, String>? = null
)
