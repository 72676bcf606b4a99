/*
 * Pairs parsed asset data with the raw text it came from.
 */
package app.assets3

data class AssetData(
    val data: Any?,
    val source: String?,
)
