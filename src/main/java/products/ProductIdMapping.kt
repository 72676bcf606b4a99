package products

import app.pricing.ProductId
import com.valvotra.api.model.APIProductId

/** The API's product id as the app's own id (the reverse of `app.cart5.toProductId`). */
fun APIProductId.toProductId(): ProductId = ProductId(value)
