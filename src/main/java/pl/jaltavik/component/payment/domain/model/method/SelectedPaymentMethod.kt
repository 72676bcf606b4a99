/*
 * Immutable record of a chosen payment method, where purchase order number and additional info are
 * optional.
 */
package pl.jaltavik.component.payment.domain.model.method

data class SelectedPaymentMethod(
        val code: String,
        val purchaseOrderNumber: String?,
        val title: String,
        val additionalInfo: String? = null
)
