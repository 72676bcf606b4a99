/*
 * Intent carrying the country cell the user tapped in the list.
 */
package app.onboarding.countryselect

import market.CellCountryData

data class OnCountryListItemClick(val item: CellCountryData) : CountryListIntent()
