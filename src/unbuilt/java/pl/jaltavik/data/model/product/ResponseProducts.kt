package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * The "items" array of the response is bound to products; total is carried as sent.
 */
data class ResponseProducts(
    @Ve1(name = "items") val products: List<ResponseProduct>,
    val total: Int
)
