package usecase

/** Held by the splash screen's view model; no caller starts the splash display measure through it, and it measures nothing. */
class SplashScreenDisplayStartPerformanceMeasureUseCase
