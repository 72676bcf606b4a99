/*
 * Exception and ready-made instances for product size availability failures. The message falls
 * back to the wrapped exception's message when no text is given. As a data class, two instances
 * with equal fields compare equal.
 */
package pl.jaltavik.component.productSizeAvailability.domain.model

import com.valvotra.api.model.APIAgreementViewType as AgreementViewType

data class ProductSizeAvailabilityException(
    val exceptionMessage: String? = null,
    val exception: Exception? = null
) : Exception(
    /* message = */ exceptionMessage ?: exception?.message,
    /* cause = */ exception
)

/**
 * Shared top-level instances: each stack trace is filled once, when the value is created, not at
 * each throw.
 */
val AGREEMENT_NOT_FOUND_EXCEPTION =
    ProductSizeAvailabilityException(exceptionMessage = "Agreement: product_alert_info couldn't be found")

/**
 * The view type is put into the text by string templating when this value is created.
 */
val AGREEMENT_CREATION_EXCEPTION =
    ProductSizeAvailabilityException(
        "Create agreement decisions for + viewType: ${AgreementViewType.PRODUCT_STOCK_ALERT} code:product_alert_info returned false"
    )

val SIGN_UP_FOR_NOTIFICATION_EXCEPTION =
    ProductSizeAvailabilityException("Sign up for product size availability notification returned false")
