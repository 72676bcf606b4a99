package pl.jaltavik.data.model.product

import com.ixlera.sdk.Ve1

/**
 * JSON "items" maps to products; attributes describe codes shared by all listed products.
 */
data class ResponseDetailedProducts(
    @Ve1(name = "items")
    val products: List<ResponseDetailedProduct>,
    val attributes: Map<String, ResponseDescriptionAttribute>,
    val total: Int
)
