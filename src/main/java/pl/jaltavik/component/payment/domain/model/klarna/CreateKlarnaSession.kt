/*
 * Holds a Klarna session's client token and offered payment categories, both possibly absent.
 */
package pl.jaltavik.component.payment.domain.model.klarna

data class CreateKlarnaSession(val clientToken: String?, val paymentMethodCategories: List<KlarnaPaymentMethodCategory>?)
