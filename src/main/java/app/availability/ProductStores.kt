package app.availability

import com.valvotra.api.model.APIProductAvailabilityStatus
import com.valvotra.api.model.APIStoresV2
import store.FenteRo
import store.InStoreId

/**
 * The stores that hold the asked sizes, in the order the server lists them.
 */
data class ProductStores(val stores: List<FenteRo>)

/**
 * Only stores with at least one size marked AVAILABLE are kept.
 */
fun APIStoresV2.toProductStores(): ProductStores = ProductStores(
    stores.filter { store ->
        store.availability.availabilities.any { it.status == APIProductAvailabilityStatus.AVAILABLE }
    }.map { FenteRo(InStoreId(it.storeId.value), it.name) }
)
