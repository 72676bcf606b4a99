/*
 * Screen state that holds only the shared country list state.
 */
package app.onboarding.countryselect

import app.country.CountryListState

data class OnboardingCountrySelectScreenState constructor(
    val countryListState: CountryListState
)
