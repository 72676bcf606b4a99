/*
 * Screen state that pairs the country list with a sign-out flag; the no-argument constructor gives
 * the starting state.
 */
package lanrevia

import app.country.CountryListState

internal data class LanreViaSettingsScreenState internal constructor(
    val countryListState: CountryListState,
    val isSignOutInProgress: Boolean,
) {
    constructor() : this(
        countryListState = CountryListState(),
        isSignOutInProgress = false,
    )
}
