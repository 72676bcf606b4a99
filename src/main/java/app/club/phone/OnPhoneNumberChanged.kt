/*
 * Intent carrying the current phone number text for phone verification handling.
 */
package app.club.phone

data class OnPhoneNumberChanged(val phoneNumber: String) : PhoneVerificationIntent()
