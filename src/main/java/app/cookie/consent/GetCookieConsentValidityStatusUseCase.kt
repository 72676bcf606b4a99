/*
 * Maps the stored consent to a validity status, wrapping the record only when it is valid.
 */
package app.cookie.consent

import app.data.repository.CookieConsentRepository
import app.navigation3.CookieConsentValidityStatus
import app.navigation3.InvalidCookieConsent
import app.navigation3.ValidCookieConsent

class GetCookieConsentValidityStatusUseCase(private val cookieConsentRepository: CookieConsentRepository) {

    suspend fun execute(): CookieConsentValidityStatus {
        val consent = cookieConsentRepository.getConsent()
        // Only status 2 counts as valid; a missing consent or any other status gives
        // InvalidCookieConsent.
        return if (consent != null && consent.status == 2L) {
            ValidCookieConsent(consent)
        } else {
            InvalidCookieConsent
        }
    }
}
