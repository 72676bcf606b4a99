/*
 * Describes one Klarna payment category by identifier and name, with an optional asset list that
 * may hold nulls.
 */
package pl.jaltavik.component.payment.domain.model.klarna

data class KlarnaPaymentMethodCategory(val identifier: String, val name: String, val asset: List<KlarnaAsset?>?)
