/*
 * Maps each payment method to the code string that identifies it.
 */
package pl.jaltavik.base.common.core.model

enum class PaymentType(val code: String, val agreementCode: String? = null) {
    BANK_TRANSFER("banktransfer"),
    BANK_TRANSFER_PERMANENT("bank_transfer_permanent_account_number"),
    /**
     * This is the only entry that sets an agreementCode; every other entry leaves it null.
     */
    PAYU_CARD("payu_gateway_card", "payu_payment"),
    CASH_ON_DELIVERY("cashondelivery"),
    CASH_ON_DELIVERY_IN_STORE("cashOnDeliveryInStore"),
    PAYU_PAY_BY_LINK("payu_gateway"),
}
