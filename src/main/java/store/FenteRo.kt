/*
 * Serializable value pairing an InStoreId with a name string.
 */
package store

import java.io.Serializable

data class FenteRo(
    val storeId: InStoreId,
    val name: String,
) : Serializable
