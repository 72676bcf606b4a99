/*
 * Typed, serializable filter id, compared by its string value.
 */
package app.filter

import java.io.Serializable

data class FilterId(
    val value: String
) : Serializable
