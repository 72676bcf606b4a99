package phonemodel

import qx.PhoneNumberErrorCode

/** The server's verdict on a phone number, with its message and error code when it has them. */
data class PhoneNumberValidationResult(val isValid: Boolean, val message: String?, val error: PhoneNumberErrorCode?) {
    companion object {
        const val FRAGMENT = "fragment PhoneNumberValidationResult on PhoneNumberValidationResult { isValid message error }"

        fun read(map: Map<String, Any?>) = PhoneNumberValidationResult(
            map["isValid"] as Boolean, map["message"] as String?, (map["error"] as String?)?.let(PhoneNumberErrorCode::safeValueOf),
        )
    }
}
