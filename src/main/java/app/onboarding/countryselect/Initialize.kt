package app.onboarding.countryselect

/**
 * Sent once when the country list screen binds its view model: the market list loads.
 */
object Initialize : CountryListIntent()
