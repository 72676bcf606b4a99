package usecase

import pl.jaltavik.data.repository.AddressRepository

/** Held by the default addresses screen; no caller sets the default shipping address through it yet. */
class SetDefaultShippingAddressUseCase(val repository: AddressRepository)
