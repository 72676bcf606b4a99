package usecase

import delivery.DeliveryLocaleRepository

/** The locale code of the chosen delivery country, such as "pl_PL". */
class GetDeliveryLocaleUseCase(private val repository: DeliveryLocaleRepository) {
    suspend operator fun invoke(): String = repository.getDeliveryLocale()
}
