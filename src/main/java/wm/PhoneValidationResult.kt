package wm

/** Whether a phone number may be used, and if not, why. */
data class PhoneValidationResult(val isValid: Boolean, val message: String?, val error: PhoneErrorCode?)
