/*
 * Intent carrying a clicked link's URL into phone verification handling.
 */
package app.club.phone

data class OnLinkClick(val url: String) : PhoneVerificationIntent()
