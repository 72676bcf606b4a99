package usecase

import pl.jaltavik.data.repository.AddressRepository

/** Saves a new address (the create address screen takes it; no caller runs it yet). */
class CreateAddressUseCase(val repository: AddressRepository)
