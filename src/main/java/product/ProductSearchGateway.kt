package product

import app.product3.ProductRepository

/**
 * Holds the repository; the reviews screen reads it directly.
 */
class ProductSearchGateway(val productNetwork: ProductRepository)
