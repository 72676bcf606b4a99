package qx

/** Why the server rejected a phone number; a code this app does not know is UNKNOWN__. */
enum class PhoneNumberErrorCode {
    EMPTY, INVALID, NOT_ALLOWED, UNKNOWN__;

    companion object {
        fun safeValueOf(rawValue: String): PhoneNumberErrorCode = entries.firstOrNull { it.name == rawValue } ?: UNKNOWN__
    }
}
