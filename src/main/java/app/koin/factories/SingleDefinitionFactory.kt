/*
 * Builds a product-layer object from a Koin scope, choosing what to build by the integer type
 * fixed at construction. Types 0 to 3 each wrap a dependency resolved from the scope in a gateway
 * or checker. Every other value builds the ProductRepository itself from four scope lookups.
 */
package app.koin.factories

import bff.BffOkHttpProvider
import app.services.CacheStore
import services.CmsService
import app.services.Gateway
import app.markets.SelectedMarketRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.ProductCatalogGateway
import product.ProductDetailsGateway
import product.ProductGateway
import app.product3.ProductRepository
import product.StockAvailabilityChecker

class SingleDefinitionFactory(
    private val type: Int
) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return when {
            type == 0 -> {
                ProductCatalogGateway(scope.get<ProductRepository>())
            }

            type == 1 -> {
                StockAvailabilityChecker(scope.get<SelectedMarketRepository>())
            }

            // The lookup sits in a lambda that is invoked at once, so the result equals a direct
            // ProductGateway construction.
            type == 2 -> {
                {
                    val productRepository1 = scope.get<ProductRepository>()
                    ProductGateway(productRepository1)
                }()
            }

            type == 3 -> {
                ProductDetailsGateway(scope.get<ProductRepository>())
            }

            else -> {
                // Any unmatched type lands here, including negatives and values above 3; for
                // example, type 7 yields a new ProductRepository.
                ProductRepository(
                    scope.get<CacheStore>(),
                    scope.get<CmsService>(),
                    scope.get<Gateway>(),
                    scope.get<BffOkHttpProvider>()
                )
            }
        }
    }
}
