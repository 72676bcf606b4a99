/*
 * Converts the app's cart item id to the API's, keeping its value.
 */
package app.filters

import app.cart2.CartItemId
import com.valvotra.api.model.APICartItemId

fun CartItemId.toCartItemId(): APICartItemId = APICartItemId(this.value)
