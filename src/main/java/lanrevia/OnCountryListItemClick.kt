/*
 * Intent sent when a country row is picked, carrying that row's data.
 */
package lanrevia

import market.CellCountryData

internal data class OnCountryListItemClick internal constructor(val item: CellCountryData): BaseCatalogMarker()
