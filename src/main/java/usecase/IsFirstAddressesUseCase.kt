package usecase

import pl.jaltavik.data.repository.AddressRepository

/** True while the customer has no saved address, so the next one becomes the default. */
class IsFirstAddressesUseCase(val repository: AddressRepository) {
    suspend operator fun invoke(): Boolean = repository.getAddresses().isEmpty()
}
