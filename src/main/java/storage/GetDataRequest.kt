/*
 * Carries the single non-null string key that identifies the data to read.
 */
package storage

data class GetDataRequest(
    val key: String
)
