package app.currency

import app.base2.AdoptedCurrencyConversionInfo

/** The adopted currency's conversion that the home banner shows. */
data class CardWrapper(val currencyInfo: AdoptedCurrencyConversionInfo)
