package bravolor

// The intents of BravoLorViewModel (the sealed class moved here from the Compose file beside it,
// BravoLorIntent.kt, which holds the BravoLor composable and toErrorSnackbarState).

/**
 * Sealed, so the when in the view model's dispatch must cover every intent subclass.
 */
internal sealed class BravoLorIntent

/** Loads the stored consent into the screen. */
internal object LoadBravoLor : BravoLorIntent()

/** The advertising cookies cell was switched to [value]; nothing is saved until confirmed. */
internal data class BooleanHolder(val value: Boolean) : BravoLorIntent()

/** Hides the error snackbar. */
internal object DismissSnackbar : BravoLorIntent()
