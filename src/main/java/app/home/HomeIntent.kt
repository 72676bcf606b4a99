package app.home

/**
 * What the home screen hands its view model; an action from the CMS content comes as [CallCmsIntent].
 */
sealed interface HomeIntent

/** Clears the snackbar. */
data object RefreshScreen : HomeIntent

/** The first load of the home page. */
data object LoadScreen : HomeIntent

/** Loads the club funds again. */
data object ReloadClubFunds : HomeIntent

/** Puts the club funds status back to its start. */
data object ResetFundsStatus : HomeIntent

/** Pull to refresh: the page and the club funds. */
data object RefreshAll : HomeIntent

/** Closes the adopted currency banner. */
data object HideAdoptedCurrencyBanner : HomeIntent

/** The info button of the top bar. */
data object InfoButtonClicked : HomeIntent

/** The club banner. */
data object JalreNoBannerClicked : HomeIntent
