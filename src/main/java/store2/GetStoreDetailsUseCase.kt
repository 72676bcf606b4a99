/*
 * Fetches store details through the store service's current API value and maps the response into
 * the store details model.
 */
package store2

import app.cart5.toStoreId
import app.pricing.StoreId
import app.store.StoreService
import app.storedetails.StoreDetailsMapper

class GetStoreDetailsUseCase(private val storeService: StoreService) {
    suspend fun getStoreDetails(storeId: StoreId) =
        with(StoreDetailsMapper) {
            (storeService.api.value)
                .fetchStoreDetails(storeId.toStoreId()).toStoreDetails()
        }
}
