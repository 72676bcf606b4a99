package pl.jaltavik.component.productSizeAvailability.domain.model

/**
 * Message falls back to the wrapped exception's message only when exceptionMessage is null.
 */
data class ProductSizeAvailabilityException(
    val exceptionMessage: String? = null,
    val exception: Exception? = null
) : Exception(
    /* message = */ exceptionMessage ?: exception?.message,
    /* cause = */ exception
)
