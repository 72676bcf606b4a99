package usecase

import domain.ManufacturerFilter
import eq.SearchRepository

/** The store's manufacturers filter, fetched again. */
class GetManufacturersUseCase(private val repository: SearchRepository) {
    suspend operator fun invoke(): ManufacturerFilter = repository.updateManufacturers()
}
