/*
 * Wraps an intent callback as a country-cell click handler that first records an analytics
 * change-country event with the cell's market value, then forwards a click intent.
 */
package app.onboarding.countryselect

import analytics.event.GenericOnboardingChangeCountryEvent
import analytics.tracking.AnalyticsTracker
import market.CellCountryData

class CountryListCallbackAdapter(
    private val callback: (CountryListIntent) -> Unit
) : (CellCountryData) -> Unit {
    override fun invoke(it: CellCountryData) {
        AnalyticsTracker.track(
            GenericOnboardingChangeCountryEvent(
                it.marketDetails.market.value
            )
        )
        callback(OnCountryListItemClick(it))
    }
}
