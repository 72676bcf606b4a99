package pl.jaltavik.splash.presentation

/**
 * The splash screen's loading state. Only the state it starts in is shown: IDLE,
 * before any check has run.
 */
enum class SplashLoadingState {
    IDLE
}
