package app.checkout.state

/**
 * Payment state when gift cards cover the whole amount, so no payment method is needed.
 */
public data object CoveredState : UiState()
