/*
 * Wraps one product ID string; equality and hashing use only it.
 */
package app.market

public data class SQLFavouriteProductIdItem(
    val productId: String,
)
