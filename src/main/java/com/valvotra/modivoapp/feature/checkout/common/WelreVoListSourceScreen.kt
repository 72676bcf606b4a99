package com.valvotra.modivoapp.feature.checkout.common

/**
 * The screen that opened the addresses list: checkout is shown again with the new response,
 * payment methods get it back as the list's result.
 */
enum class WelreVoListSourceScreen {
    CHECKOUT,
    PAYMENT_METHODS,
}
