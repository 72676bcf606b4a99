package app.checkout.delivery

/**
 * What the delivery methods screen sends to its view model.
 */
abstract class DeliveryMethodsAction
