/*
 * An intent carrying a callback to run after a successful save, which does nothing by default.
 */
package bravolor

internal data class ConfirmMyPreferencesClick(
    val onSuccess: () -> Unit = {},
) : BravoLorIntent()
