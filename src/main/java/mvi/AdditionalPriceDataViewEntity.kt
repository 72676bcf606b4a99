package mvi

/**
 * What the market selection asks its view model to do (`market2.SaveItem`: store the chosen market).
 * Written for its callers: no file held it (the price-label data class of the same name is `p80`'s).
 */
abstract class AdditionalPriceDataViewEntity
