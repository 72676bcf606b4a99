/*
 * Immutable state for a product's store availability: product id and SKU, a loading flag, an
 * optional error and a store list that stays null until set.
 */
package app.store.availability

import app.pricing.ProductId
import app.pricing.ProductSku
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import store.FenteRo as BaseInFenteRoComponentData

data class ProductInFenteRoScreenState(
    val productId: ProductId,
    val productSku: ProductSku,
    val isLoading: Boolean = false,
    val errorState: AppErrorViewEntity? = null,
    val availableStores: List<BaseInFenteRoComponentData>? = null
)
