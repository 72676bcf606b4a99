package product

import app.product3.ProductRepository

/**
 * Holds the product repository and hands it out; no operations of its own.
 */
class ProductDetailsGateway(val productNetwork: ProductRepository)
