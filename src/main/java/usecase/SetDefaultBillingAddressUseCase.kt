package usecase

import pl.jaltavik.data.repository.AddressRepository

/** Held by the default addresses screen; no caller sets the default billing address through it yet. */
class SetDefaultBillingAddressUseCase(val repository: AddressRepository)
