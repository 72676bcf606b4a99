/*
 * One payment method for display and choice; it starts unselected and enabled unless told
 * otherwise, while description, icons and extra data are optional.
 */
package pl.jaltavik.component.payment.domain.model.payment.method

import androidx.annotation.DrawableRes

data class PaymentMethod(
    val code: String,
    val name: String,
    val description: String?,
    @DrawableRes val iconResId: Int?,
    val additionalData: PaymentMethodAdditionalData?,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
    val additionalIconUrl: String? = null,
    val additionalInfo: String? = null
)
