package usecase

import repository.GooglePayRepository

/** Remembers whether Google Pay can pay on this device, as the Google Pay check answered. */
class StoreGooglePayPaymentAvailabilityUseCase(private val repository: GooglePayRepository) {
    suspend operator fun invoke(available: Boolean) = repository.storeGooglePayAvailability(available)
}
