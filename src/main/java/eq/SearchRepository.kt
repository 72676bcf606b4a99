package eq

import domain.ManufacturerFilter

/** The search side of the store: its manufacturers filter. */
interface SearchRepository {
    /** Fetches the manufacturers filter again and keeps it as the last one. */
    suspend fun updateManufacturers(): ManufacturerFilter
}
