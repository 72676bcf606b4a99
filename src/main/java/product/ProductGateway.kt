package product

import app.product3.ProductRepository

/**
 * Holds the repository; the stock alert screen reads its agreements from it.
 */
class ProductGateway(
    val productNetwork: ProductRepository,
)
