package app.onboarding4

/** Loads the selected market into the onboarding state ([StatefulViewModel.handleIntent]). */
object Load : OnboardingBase()

/** Reloads through the view model's overridable `onRefresh`. */
object Refresh : OnboardingBase()

/** Expands the market selector. */
object Toggle : OnboardingBase()

/** Opens the country list. */
object OpenCountries : OnboardingBase()
