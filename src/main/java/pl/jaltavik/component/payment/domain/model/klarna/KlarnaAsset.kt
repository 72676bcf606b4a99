/*
 * Pairs an asset's type label with its URL for a Klarna category.
 */
package pl.jaltavik.component.payment.domain.model.klarna

data class KlarnaAsset(val type: String, val url: String)
