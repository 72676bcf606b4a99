/*
 * Holds the screen's consent, optional error snackbar and loading flag together.
 */
package bravolor

import consent.ConsentResult
import snackbar.SnackbarState

internal data class BravoLorState(
    val cookieConsent: ConsentResult,
    val snackBarState: SnackbarState? = null,
    val isLoading: Boolean = false
)
