package app.navigation

/**
 * What `CompositeNavigator` is handed to send the support e-mail; the program's one is
 * `app.navigation.destination.SupportEmailIntentFactory`, which the navigator casts to.
 */
interface CheckoutApi
