package xm

import kotlinx.coroutines.flow.Flow
import wm.PhoneValidationResult

/** Checks phone numbers with the shop, and whether it checks them strictly. */
interface PhoneNumberValidationRepository {
    suspend fun validatePhoneNumber(phoneNumber: String): PhoneValidationResult

    val isStrictPhoneValidationEnabled: Flow<Boolean>
}
