package product

import app.pricing.ProductId
import app.pricing.ProductSku
import app.product3.ProductRepository
import store.FenteRo

/**
 * Gives the stores that hold one size of a product, as the in-store availability screen lists them.
 */
class ProductCatalogGateway(private val productNetwork: ProductRepository) {
    suspend operator fun invoke(productId: ProductId, productSku: ProductSku): List<FenteRo> =
        productNetwork.fetchStores(productId, productSku).stores
}
