package usecase

/** Held by the splash screen's view model; no caller stops the splash display measure through it, and it measures nothing. */
class SplashScreenDisplayStopPerformanceMeasureUseCase
