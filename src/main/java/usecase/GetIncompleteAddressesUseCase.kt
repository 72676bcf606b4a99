package usecase

import pl.jaltavik.data.repository.AddressRepository
import pl.jaltavik.lib.domain.model.address.IncompleteAddress

/** The customer's addresses that still miss details. */
class GetIncompleteAddressesUseCase(val repository: AddressRepository) {
    suspend operator fun invoke(): List<IncompleteAddress> = repository.getIncompleteAddresses()
}
