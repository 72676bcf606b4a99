package usecase

import pl.jaltavik.data.repository.AddressRepository
import pl.jaltavik.lib.domain.model.address.CreatedAddress

/** Replaces the saved address [id] with [address]. */
class UpdateAddressUseCase(val repository: AddressRepository) {
    suspend operator fun invoke(id: Int, address: CreatedAddress) = repository.updateAddress(id, address)
}
