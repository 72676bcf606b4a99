package app.checkout.flow

/**
 * What the checkout screen sends to CheckoutViewModel.onIntent.
 */
abstract class CheckoutIntent
