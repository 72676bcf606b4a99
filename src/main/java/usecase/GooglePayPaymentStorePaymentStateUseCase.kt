package usecase

/** Held by the PayU Google Pay result screen; no caller stores a payment state through it yet. */
class GooglePayPaymentStorePaymentStateUseCase
