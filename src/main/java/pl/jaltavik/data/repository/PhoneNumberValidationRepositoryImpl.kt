/*
 * Turns the endpoint's phone-number validation answer into a domain result, and exposes the
 * strict-validation setting as a flow built over the settings store's data.
 */
package pl.jaltavik.data.repository

import pl.jaltavik.data.endpoint.PhoneNumberValidationEndpoint
import pl.jaltavik.data.proto.PhoneNumberSettingsDataStore
import qx.PhoneNumberErrorCode
import wm.PhoneErrorCode
import wm.PhoneValidationResult
import xm.PhoneNumberValidationRepository
import kotlinx.coroutines.flow.Flow

class PhoneNumberValidationRepositoryImpl(
    val endpoint: PhoneNumberValidationEndpoint,
    val settingsStore: PhoneNumberSettingsDataStore
) : PhoneNumberValidationRepository {
    /** The stored setting; until one is stored, the shop's answer, which is then stored. */
    override val isStrictPhoneValidationEnabled: Flow<Boolean>
        get() = StrictPhoneValidationFlow(pl.jaltavik.data.proto.StrictPhoneValidationFlow(settingsStore.dataStore.data), this)

    override suspend fun validatePhoneNumber(phoneNumber: String): PhoneValidationResult {
        // The endpoint is called once per validation, and nothing here catches its failures, so
        // they reach the caller.
        val result = endpoint.validatePhoneNumber(phoneNumber)
        // For example, isValid = true with a null error code gives a null error, because takeIf
        // returns null for a valid number.
        return PhoneValidationResult(
            isValid = result.isValid,
            message = result.message,
            error = result.error?.let {
                // Known codes map one to one. Any other code makes error() throw
                // IllegalStateException, so the whole call fails instead of returning a result.
                when (it) {
                    PhoneNumberErrorCode.EMPTY -> PhoneErrorCode.EMPTY
                    PhoneNumberErrorCode.INVALID -> PhoneErrorCode.INVALID
                    PhoneNumberErrorCode.NOT_ALLOWED -> PhoneErrorCode.NOT_ALLOWED
                    else -> {
                        error("Validation error code $it is not supported")
                    }
                }
            // without an error code, only an invalid number gets a generic error
            } ?: result.isValid.takeIf { !it }?.let { PhoneErrorCode.OTHER }
        )
    }
}
