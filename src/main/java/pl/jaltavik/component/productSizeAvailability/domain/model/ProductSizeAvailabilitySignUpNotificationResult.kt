/*
 * Result type that carries a single PositiveMessage for a size availability sign-up.
 */
package pl.jaltavik.component.productSizeAvailability.domain.model

import pl.jaltavik.base.common.core.model.PositiveMessage

data class ProductSizeAvailabilitySignUpNotificationResult(
    val positiveMessage: PositiveMessage
)
