package usecase

import pl.jaltavik.data.repository.AddressRepository

/** Deletes the saved address [id]; false when it was not deleted. */
class DeleteAddressUseCase(val repository: AddressRepository) {
    suspend operator fun invoke(id: Int): Boolean = repository.deleteAddress(id)
}
