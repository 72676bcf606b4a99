/*
 * Turns a country list state into this screen's state by wrapping it.
 */
package app.onboarding.countryselect

import app.country.CountryListState

object CountryListStateFactory {
    val FACTORY: suspend (CountryListState) -> OnboardingCountrySelectScreenState =
        ::OnboardingCountrySelectScreenState
}
