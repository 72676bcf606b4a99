/*
 * Serializable wrapper that types a store identifier string as StoreId.
 */
package app.pricing

import java.io.Serializable

data class StoreId(
    val value: String,
): Serializable
