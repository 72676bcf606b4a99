package mvi

/**
 * What the market selection asks its view model to do (`market2.SaveItem`: store the chosen market).
 * Not the price-label data class of the same name in `p80`.
 */
abstract class AdditionalPriceDataViewEntity
