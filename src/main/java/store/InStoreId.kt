/*
 * Serializable wrapper around one string value, compared by that value.
 */
package store

import java.io.Serializable

data class InStoreId(
    val value: String
) : Serializable
