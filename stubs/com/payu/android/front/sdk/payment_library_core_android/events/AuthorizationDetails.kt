// Stand-in for the PayU payment SDK's web payment details (not served here): the page to open, the
// kind of authorization and the address the shop continues at.
package com.payu.android.front.sdk.payment_library_core_android.events

class AuthorizationDetails private constructor(
    val authorizationType: PaymentAuthorization,
    val link: String,
    val continueUrl: String?,
) {
    class Builder {
        private var authorizationType = PaymentAuthorization.PAY_BY_LINK
        private var link: String? = null
        private var continueUrl: String? = null

        fun withAuthorizationType(authorizationType: PaymentAuthorization) = apply { this.authorizationType = authorizationType }

        fun withLink(link: String) = apply { this.link = link }

        fun withContinueUrl(continueUrl: String) = apply { this.continueUrl = continueUrl }

        fun build(): AuthorizationDetails {
            return AuthorizationDetails(authorizationType, requireNotNull(link), continueUrl)
        }
    }
}
