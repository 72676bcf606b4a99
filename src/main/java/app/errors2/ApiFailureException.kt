/*
 * An exception carrying the last correct CartResponse together with the throwable that failed.
 */
package app.errors2

import app.cart4.CartResponse

class ApiFailureException(
    val lastCorrectResponse: CartResponse,
    val throwable: Throwable
) : Exception()
