package app.checkout.state

import money.Price

/**
 * Payment state that carries the amount still due.
 */
public data class PaymentRequiredState(
  public val amountToPay: Price,
) : PaymentState()
