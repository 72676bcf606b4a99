package repositories

import pl.jaltavik.base.common.core.model.StorePickupPlace

/** The cart's checkout: here, the stores where the cart can be picked up. */
interface CheckoutRepository {
    suspend fun getStorePickupPlaces(): List<StorePickupPlace>
}
