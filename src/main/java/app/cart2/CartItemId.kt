package app.cart2

import java.io.Serializable

/**
 * [CartItemId] to identyfikator produktu w koszyku
 */
data class CartItemId(val value: String) : Serializable
