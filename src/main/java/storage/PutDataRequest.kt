/*
 * Pairs a non-null string key with a string value to store, where the value may be null.
 */
package storage

data class PutDataRequest(
    val key: String,
    val value: String?
)
