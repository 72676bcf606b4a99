package app.checkout

import checkout3.CheckoutRepository

/**
 * What the add-gift-card screen is handed; it reaches the checkout calls through `repository`.
 */
class CheckoutAnalyticsRepository(val repository: CheckoutRepository)
