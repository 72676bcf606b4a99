/*
 * Successful cart result that wraps the CartResponse it was built from.
 */
package cart.result

import app.cart4.CartResponse

data class Success(val cartResponse: CartResponse): CartResult()
