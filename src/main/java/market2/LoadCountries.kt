package market2

import mvi.AdditionalPriceDataViewEntity

/**
 * Asks the market selection to load the country list.
 */
object LoadCountries : AdditionalPriceDataViewEntity()
