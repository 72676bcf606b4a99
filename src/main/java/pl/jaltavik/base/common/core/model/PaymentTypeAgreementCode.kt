/*
 * Pairs each payment-type constant with an agreement code string, typed nullable.
 */
package pl.jaltavik.base.common.core.model

enum class PaymentTypeAgreementCode(val agreementCode: String?) {
    BLIK_PAYU_PAYMENT_TYPE_AGREEMENT_CODE("blik_payment"),
    PAYU_PAYMENT_TYPES_AGREEMENT_CODE("payu_payment")
}
