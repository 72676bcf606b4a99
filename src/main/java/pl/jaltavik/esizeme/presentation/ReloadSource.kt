package pl.jaltavik.esizeme.presentation

/** The screen that asks [ScanReloadViewModel] to reload its scans. */
enum class ReloadSource {
    ESIZEME_ACCOUNT,
}
