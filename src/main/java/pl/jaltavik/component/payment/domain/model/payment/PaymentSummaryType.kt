/*
 * Payment summary kinds: one per payment option, plus NOT_REQUIRED, which names none.
 */
package pl.jaltavik.component.payment.domain.model.payment

enum class PaymentSummaryType {
    PAY_BY_CARD,
    PAY_BY_LINK,
    PAY_BY_BLIK,
    PAY_BY_PAY_PO,
    PAY_BY_PAY_PAL,
    PAY_BY_GOOGLE_PAY,
    KLARNA,
    NOT_REQUIRED
}
