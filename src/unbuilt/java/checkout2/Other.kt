package checkout2

import io.sentry.config.a_2

/**
 * Wraps OtherPaymentAdditionalData; equals, hashCode and copy come from data class.
 */
data class Other(
    val value: OtherPaymentAdditionalData,
) : a_2()
