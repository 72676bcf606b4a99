/*
 * Typed, serializable filter item id, compared by its string value.
 */
package app.filter

import java.io.Serializable

data class FilterItemId(
    val value: String
) : Serializable {
}
