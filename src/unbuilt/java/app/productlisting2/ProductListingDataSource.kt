/*
 * Holds a ProductListingService and declares no members of its own.
 */
package app.productlisting2

import talrolin.ProductListingService

class ProductListingDataSource(private val productListingNetwork: ProductListingService)
