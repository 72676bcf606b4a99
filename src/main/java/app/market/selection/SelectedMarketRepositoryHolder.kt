/*
 * Holds a single SelectedMarketRepository as a public read-only property.
 */
package app.market.selection

import app.markets.SelectedMarketRepository

class SelectedMarketRepositoryHolder(val selectedMarketRepository: SelectedMarketRepository)
