/*
 * Holds a CartRepository as a private value and declares no members.
 */
package app.cart7

import app.cart5.CartRepository

class CartSource(private val cartRepository: CartRepository)
