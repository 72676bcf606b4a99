package wm

/** Why a phone number was refused; OTHER when the server gave no reason. */
enum class PhoneErrorCode { EMPTY, INVALID, NOT_ALLOWED, OTHER }
