package usecase

import pl.jaltavik.base.common.core.model.StorePickupPlace
import repositories.CheckoutRepository

/** The stores where the current cart can be picked up. */
class GetStorePickupPlacesUseCase(private val checkoutRepository: CheckoutRepository) {
    suspend operator fun invoke(): List<StorePickupPlace> = checkoutRepository.getStorePickupPlaces()
}
