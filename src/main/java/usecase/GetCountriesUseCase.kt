package usecase

import pl.jaltavik.data.repository.AddressRepository
import pl.jaltavik.lib.domain.model.address.Country

/** The countries an address may be in, in the order the shop lists them. */
class GetCountriesUseCase(val repository: AddressRepository) {
    suspend operator fun invoke(): List<Country> = repository.getAvailableCountries()
}
