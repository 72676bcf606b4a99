package checkout.paymentcard

/**
 * What the payment card view model is handed as its fingerprint provider (Koin's definition 13 of
 * `app.di.modules2.KoinDefinitionFactory`). No caller reads a member of it yet.
 */
class PaymentCardRepository
