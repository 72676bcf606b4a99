package checkout2

import io.sentry.config.a_2

/**
 * Wraps PayU card data as a single value.
 */
data class PayuCard(val value: PayUCardAdditionalData) : a_2()
