package app.filters

import app.cart2.CartItemId
import com.valvotra.api.model.APICartItemId

// The same conversion stands in app/filters/MiscUtils.kt, which waits in src/unbuilt; this file goes
// when that one comes in.
fun CartItemId.toCartItemId(): APICartItemId = APICartItemId(this.value)
