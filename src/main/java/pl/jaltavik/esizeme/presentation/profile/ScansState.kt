package pl.jaltavik.esizeme.presentation.profile

/** The profile's scans state; nothing is pending in [Idle]. */
sealed interface ScansState {
    object Idle : ScansState
}
