package product

import app.product3.ProductRepository

/**
 * Holds the repository only and exposes no operations.
 */
class ProductDetailsGateway(val productNetwork: ProductRepository)
