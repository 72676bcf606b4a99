/*
 * Passes the call straight through to AddressRepository.getAddresses, adding nothing on the way.
 */
package usecase

import pl.jaltavik.data.repository.AddressRepository
import pl.jaltavik.lib.domain.model.address.Address

/** The customer's saved addresses. */
class GetAddressesUseCase(val repository: AddressRepository) {
    suspend operator fun invoke(): List<Address> = repository.getAddresses()
}
